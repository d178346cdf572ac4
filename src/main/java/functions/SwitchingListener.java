package functions;

import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;
import fancy.lib.screencheck.ui.view.PaletteView;

/**
 * Shared palette listener; the type picks the case. 28 fills the screen check background with the
 * chosen colour and closes the palette.
 */
public final class SwitchingListener implements PaletteView.PaletteListener {
    public final Object target;
    public final int type;

    public SwitchingListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onColorSelected(int color) {
        ScreenCheckActivity activity = (ScreenCheckActivity) target;
        activity.backgroundView.setBackgroundColor(color);
        activity.hidePalette();
    }
}
