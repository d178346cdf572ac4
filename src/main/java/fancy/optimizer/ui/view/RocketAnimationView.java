/*
 * A FrameLayout that inflates a rocket image and prepares an endlessly repeating float animation
 * on it, without starting it. setRocketType chooses the rocket drawable. A click on the image goes
 * to ActionClickListener2.
 */
package fancy.optimizer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.ActionClickListener2;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import compat.ColorUtils;

import utils.DimensionUtils;

public class RocketAnimationView extends FrameLayout {
    public final ObjectAnimator floatAnimator;
    /**
     * RocketAnimatorListener sets and clears this flag as an animation starts and ends.
     */
    public boolean isAnimating = false;
    public RocketAnimationViewListener listener;
    public final ImageView rocketImage;

    public interface RocketAnimationViewListener {
    }

    public interface RocketClickListener {
    }

    public RocketAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.rocketImage = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_rocket_animation, this).findViewById(R.id.iv_rocket);
        // The click is handed to ActionClickListener2 along with this view and the value 21.
        this.rocketImage.setOnClickListener(new ActionClickListener2(this, 21));
        // translationY runs from +20dp, which is lower, to −20dp, which is higher.
        this.floatAnimator = ObjectAnimator.ofFloat(this.rocketImage, View.TRANSLATION_Y, new float[]{DimensionUtils.dpToPx(20.0f), -DimensionUtils.dpToPx(20.0f)});
        this.floatAnimator.setDuration(2000);
        // −1 is ValueAnimator.INFINITE.
        this.floatAnimator.setRepeatCount(-1);
        // 2 is ValueAnimator.REVERSE, so the rocket glides up for 2s, then down for 2s, and
        // repeats.
        this.floatAnimator.setRepeatMode(2);
    }

    public void setRocketAnimationViewListener(RocketAnimationViewListener listener) {
        this.listener = listener;
    }

    /**
     * Type 1 selects orange and type 2 selects red. Every other value, including 0 and negatives,
     * falls back to green.
     */
    public void setRocketType(int rocketType) {
        switch (rocketType) {
            case 1:
                this.rocketImage.setImageDrawable(ColorUtils.getDrawable(getContext(), R.drawable.img_rocket_with_flame_orange));
                return;
            case 2:
                this.rocketImage.setImageDrawable(ColorUtils.getDrawable(getContext(), R.drawable.img_rocket_with_flame_red));
                return;
            default:
                this.rocketImage.setImageDrawable(ColorUtils.getDrawable(getContext(), R.drawable.img_rocket_with_flame_green));
                return;
        }
    }
}
