package listener;

import android.view.View;

import fancy.lib.screencheck.ui.view.PaletteView;

/**
 * A click on a palette swatch hands its colour to the palette's listener, if one is set.
 */
public final class SwatchClickListener implements View.OnClickListener {
    public final PaletteView paletteView;
    public final int color;
    public final int type;

    public SwatchClickListener(PaletteView paletteView, int color, int type) {
        this.paletteView = paletteView;
        this.color = color;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (paletteView.listener != null) {
            paletteView.listener.onColorSelected(color);
        }
    }
}
