package anim;

import android.animation.ValueAnimator;
import android.view.View;

import home.HomeFragment;

/**
 * One update listener shared by several animations; the type picks the case, and the target must
 * be the class that case casts it to.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int type;

    public AnimatorUpdateHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 3: {
                // The new-tab view grows to full size.
                View view = (View) target;
                float scale = (Float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
            case 4:
                // The storage percentage counts up to its value.
                ((HomeFragment) target).storagePercentText.setText(String.valueOf(animation.getAnimatedValue()));
                return;
        }
    }
}
