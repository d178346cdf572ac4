/*
 * On a long press of a title bar item, shows its text as a short toast placed just under the item
 * and nudged left by a dimension offset. It then gives a 50 ms vibration when a vibrator service
 * exists, and returning true consumes the long press.
 */
package app.ui2;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class TitleBarLongClickListener implements View.OnLongClickListener {
    public final TitleBar titleBar;
    public final CharSequence text;

    public TitleBarLongClickListener(TitleBar titleBar, String text) {
        this.titleBar = titleBar;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View v) {
        View titleBar = this.titleBar;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int itemScreenX = location[0];
        int itemScreenY = location[1];
        final int toastOffsetX = titleBar.getResources().getDimensionPixelOffset(R.dimen.th_menu_toast_offset_x);
        itemScreenX = itemScreenX - toastOffsetX;
        // The left shift is clamped at the screen's left edge: an item at x 30 with an offset of
        // 48 gives -18, which becomes 0.
        if (itemScreenX < 0) {
            itemScreenX = 0;
        }
        int itemHeight = v.getHeight();
        final int toastOffsetY = titleBar.getResources().getDimensionPixelOffset(R.dimen.th_menu_toast_offset_y);
        // The toast's top sits below the item's bottom edge plus the vertical offset, for example
        // 100 + 56 + 8 = 164.
        itemScreenY = itemScreenY + itemHeight + toastOffsetY;
        Toast toast = Toast.makeText(
                titleBar.getContext(),
                text,
                Toast.LENGTH_SHORT
        );
        toast.setGravity(android.view.Gravity.TOP | android.view.Gravity.LEFT, itemScreenX, itemScreenY);
        toast.show();
        Context context = titleBar.getContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50L);
        }
        return true;
    }
}
