package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Shrinks a pressed item a little and grows it back when the touch ends; the touch still goes on
 * to the item's click listener.
 */
public final class ItemTouchListener implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int duration = view.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                break;
            default:
                break;
        }
        return false;
    }
}
