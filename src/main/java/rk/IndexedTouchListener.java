package rk;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;
import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterSlider;

/**
 * A touch listener; the index picks the case, and the target must be the class that case casts
 * it to. Case 1: dragging the before/after slider sideways, which moves the split of the photo
 * and its labels with it.
 */
public final class IndexedTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int index;

    public IndexedTouchListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (index) {
            default: {
                BeforeAfterSlider slider = (BeforeAfterSlider) target;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        slider.touchDownX = event.getRawX();
                        slider.touchDownTranslationX = slider.getTranslationX();
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        float wanted = slider.touchDownTranslationX + event.getRawX() - slider.touchDownX;
                        slider.clampedTranslateBy(wanted - slider.getTranslationX());
                        if (slider.getParent() instanceof BeforeAfterCompareView) {
                            BeforeAfterCompareView compareView = (BeforeAfterCompareView) slider.getParent();
                            compareView.imageView.setSliderOffset(slider.getTranslationX());
                            compareView.indicator.setSliderPosition(slider.getTranslationX());
                        }
                        return true;
                    }
                    default:
                        return true;
                }
            }
        }
    }
}
