package fancy.lib.jalrivia.ui.view.scrollerview;

import android.view.View;

/**
 * The centred item at full size; items further out shrink to 80% and fade a little.
 */
public class CenterScaleTransformer implements ScrollerLayoutManager.ItemTransformer {
    public static final float MIN_SCALE = 0.8f;

    @Override
    public void transformItem(View item, float offsetFromCenter) {
        float distance = Math.min(1f, Math.abs(offsetFromCenter));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * distance);
    }
}
