/*
 * Listener for the new-tab view's fade-out: when it ends, it clears isAnimating and sets the view
 * to GONE.
 */
package app.oblebex.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import fancy.lib.securebrowser.ui.view.NewTabAnimationView;

// 淡出完成时清除动画标记并隐藏视图。
public final class NewTabAnimationHideListener extends AnimatorListenerAdapter {
    private final NewTabAnimationView view;

    public NewTabAnimationHideListener(NewTabAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        NewTabAnimationView view = this.view;
        view.isAnimating = false;
        view.setVisibility(View.GONE);
    }
}
