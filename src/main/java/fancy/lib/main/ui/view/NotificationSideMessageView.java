/*
 * Holder for the notification side message. SideMessageView inflates its content, fills the three
 * icon fields, builds and starts the animator set, and sets the callback; this class itself only
 * stops and clears that animation.
 */
package fancy.lib.main.ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import logging.Logger2;

public final class NotificationSideMessageView extends FrameLayout {

    public static final Logger2 LOG = new Logger2(NotificationSideMessageView.class.getSimpleName());
    public SideMessageView.ActionListener callback;
    public AnimatorSet animatorSet;
    public boolean animating;
    public ImageView bellIcon;
    public ImageView bottomDotIcon;
    public ImageView redDotIcon;

    public final void stopAnimation() {
        LOG.d("stopAnimation");
        if (animatorSet != null) {
            // Listeners are removed before cancel, because cancel would call onAnimationEnd on
            // them.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        animating = false;
    }

    public void setCallback(final SideMessageView.ActionListener actionListener) {
        callback = actionListener;
    }

    public NotificationSideMessageView(Context context) {
        super(context);
    }
}
