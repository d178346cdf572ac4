// Stand-in for media3's PlayerControlView (androidx.media3 is not served by the registry here);
// a, b and q are its internal settings-popup and playback-speed calls under their shipped names.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** Player controls with a settings popup and a playback speed. */
public class PlayerControlView extends FrameLayout {
    /** The settings popup. */
    public final PopupWindow k;
    /** Margin of the popup from the edges of the controls, in pixels. */
    public int l;
    public float playbackSpeed = 1f;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        k = new PopupWindow(context);
        k.setOutsideTouchable(true);
        l = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    /** Sizes the settings popup to its content, within the controls. */
    public void q() {
        View content = k.getContentView();
        if (content == null) {
            return;
        }
        int maxWidth = Math.max(getWidth() - l * 2, 0);
        content.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        k.setWidth(Math.min(content.getMeasuredWidth(), maxWidth));
        k.setHeight(Math.min(content.getMeasuredHeight(), Math.max(getHeight() - l * 2, 0)));
    }

    /** Opens the settings popup at the bottom right of the controls. */
    public static void a(PlayerControlView view) {
        view.q();
        view.k.dismiss();
        view.k.showAsDropDown(view, view.getWidth() - view.k.getWidth() - view.l, -view.k.getHeight() - view.l);
    }

    /** Sets the playback speed. */
    public static void b(PlayerControlView view, float speed) {
        view.playbackSpeed = speed;
    }

    /** The speeds offered in the settings popup; k is the index of the current one. */
    public static class PlaybackSpeedAdapter {
        public final PlayerControlView this$0;
        public final float[] j;
        public int k;

        public PlaybackSpeedAdapter(PlayerControlView outer, float[] speeds) {
            this$0 = outer;
            j = speeds;
        }
    }
}
