/*
 * When an animation ends, it posts a runnable to the browser activity's handler to run after 500
 * milliseconds, passing this listener and 19 to it.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

public final class DelayedAnimationListener extends AnimatorListenerAdapter {
    public final WebBrowserActivity activity;

    public DelayedAnimationListener(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.handler.postDelayed(new com.vungle.ads.b_2(this, 19), 500L);
    }
}
