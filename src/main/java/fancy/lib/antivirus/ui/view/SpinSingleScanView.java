/*
 * Inflates the spinning scan layout into this frame and keeps the second and third scan images and
 * the logo for callers to use. It also builds two endless, constant-speed rotations about the
 * view's center: a fast clockwise one and a slow counter-clockwise one. The constructor only
 * creates these animations and never starts them. A caller must apply them to the exposed image
 * views, and because the animations are shared objects, each one should drive only one view at a
 * time.
 */
package fancy.lib.antivirus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class SpinSingleScanView extends FrameLayout {

    public final ImageView scanImage2;
    public final ImageView scanImage3;
    public final ImageView logoImage;

    public final RotateAnimation clockwiseAnimation;
    public final RotateAnimation counterClockwiseAnimation;

    public SpinSingleScanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the root's layout params
        // are resolved from this frame and the view is added exactly once.
        View spinScanSingleView = inflater.inflate(R.layout.view_spin_single_scan, this, false);

        addView(spinScanSingleView);

        ImageView scanImage1 = spinScanSingleView.findViewById(R.id.iv_scan_1);
        scanImage2 = spinScanSingleView.findViewById(R.id.iv_scan_2);
        scanImage3 = spinScanSingleView.findViewById(R.id.iv_scan_3);
        logoImage = spinScanSingleView.findViewById(R.id.iv_logo);

        // RELATIVE_TO_SELF with 0.5 puts the pivot at the center of the animated view. One turn
        // every 4000 ms is 90 degrees per second.
        clockwiseAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        clockwiseAnimation.setDuration(4000);
        clockwiseAnimation.setFillAfter(true);
        // A linear interpolator keeps the speed constant, so the turn does not slow down and speed
        // up at each loop boundary when RESTART jumps from 360 back to 0.
        clockwiseAnimation.setInterpolator(new LinearInterpolator());
        clockwiseAnimation.setRepeatCount(Animation.INFINITE);
        clockwiseAnimation.setRepeatMode(Animation.RESTART);

        // Turns the opposite way and ten times slower: 40000 ms per turn is 9 degrees per second.
        counterClockwiseAnimation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        counterClockwiseAnimation.setDuration(40000);
        counterClockwiseAnimation.setFillAfter(true);
        counterClockwiseAnimation.setInterpolator(new LinearInterpolator());
        counterClockwiseAnimation.setRepeatCount(Animation.INFINITE);
        counterClockwiseAnimation.setRepeatMode(Animation.RESTART);
    }
}
