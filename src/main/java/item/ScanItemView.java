/*
 * Builds one scan row as a vertical, horizontally centred stack of three children: the icon, a
 * spinner image and a count text. The spinner and the count start INVISIBLE. startScanning shows
 * both and spins the spinner. setProgressNum and setProgressNumColor update the count.
 * finishScanning stops and hides the spinner but leaves the count on screen. The icon's image is
 * not set in this class.
 */
package item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the antivirus scan: its icon, a spinner while scanning, then the count found.
 */
public class ScanItemView extends LinearLayout {
    public final ImageView iconImageView;
    public final ImageView scanningImageView;
    public final TextView progressNumText;
    public final RotateAnimation rotateAnimation;

    public ScanItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconImageView = new ImageView(context);
        addView(iconImageView);
        scanningImageView = new ImageView(context);
        scanningImageView.setImageResource(fancyoptimizer.clean.security.battery.phonemaster.R.drawable.ic_vector_scanning);
        // INVISIBLE rather than GONE keeps the space reserved, so the row does not change height
        // when the spinner and the count appear.
        scanningImageView.setVisibility(View.INVISIBLE);
        addView(scanningImageView);
        progressNumText = new TextView(context);
        progressNumText.setVisibility(View.INVISIBLE);
        addView(progressNumText);
        // The rotation pivots at half the view's own width and height, so the image spins in
        // place. One full turn takes 800 ms at constant speed and repeats until it is cancelled.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    public final void startScanning() {
        scanningImageView.setVisibility(View.VISIBLE);
        scanningImageView.startAnimation(rotateAnimation);
        progressNumText.setVisibility(View.VISIBLE);
    }

    public final void setProgressNum(int num) {
        progressNumText.setText(String.valueOf(num));
    }

    public final void setProgressNumColor(int color) {
        progressNumText.setTextColor(color);
    }

    /**
     * Only the spinner is hidden; the count text stays visible with its last value.
     */
    public final void finishScanning() {
        rotateAnimation.cancel();
        scanningImageView.clearAnimation();
        scanningImageView.setVisibility(View.INVISIBLE);
    }
}
