/*
 * Handles touches on a view. Type 0 defers to a static helper and returns its answer. Any other
 * type returns true, consuming every touch without acting on it.
 */
package app.actions;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.za_2;

public final class ViewTouchListener implements View.OnTouchListener {

    public final int type;

    public ViewTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            case 0: {
                View v_ = v;
                MotionEvent e = event;
                boolean b = za_2.a(v_, e);
                return b;
            }
            default: {
                return true;
            }
        }
    }
}
