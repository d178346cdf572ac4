/*
 * Listener that shakes an icon while an animator runs. On start it loads the shake view animation
 * and plays it on the image. On end it stops the shake, switches the status bar to the
 * clean-complete colour, shows the completion and inhale views, and posts an action to the inhale
 * view.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import compat.ColorUtils;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.oblebex.listener.ActionRunnable;

public final class StatusBarAnimationListener extends AnimatorListenerAdapter {
    public final WebBrowserActivity activity;
    public final ImageView imageView;

    public StatusBarAnimationListener(WebBrowserActivity webBrowserActivity, ImageView imageView) {
        this.activity = webBrowserActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The shake is a separate view animation that the animator's end does not stop, so it is
        // cleared explicitly.
        this.imageView.clearAnimation();
        WebBrowserActivity browserActivity = this.activity;
        Window window = browserActivity.getWindow();
        window.setStatusBarColor(ColorUtils.getColor(browserActivity, R.color.bg_browser_clean_complete));
        browserActivity.exitCompleteView.setVisibility(View.VISIBLE);
        browserActivity.exitInhaleAnimView.setVisibility(View.VISIBLE);
        View exitInhaleAnimView = browserActivity.exitInhaleAnimView;
        ActionRunnable actionRunnable = new ActionRunnable(exitInhaleAnimView, 0);
        // Posting queues the action on the view's UI thread instead of running it inside this
        // callback.
        exitInhaleAnimView.post(actionRunnable);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        WebBrowserActivity browserActivity = this.activity;
        Context context = (Context) browserActivity;
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        Animation animation = loadAnimation;
        this.imageView.startAnimation(animation);
    }
}
