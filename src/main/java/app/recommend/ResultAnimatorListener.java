/*
 * Animator callback tied to a ResultFragment: it sets the fragment's animating flag to true at
 * start and back to false at end. At the end it also swaps the transition views for the result
 * icon.
 */
package app.recommend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ResultAnimatorListener extends AnimatorListenerAdapter {
    public final ResultFragment owner;

    public ResultAnimatorListener(ResultFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ResultFragment owner = this.owner;
        // The transition views are hidden and the result icon is shown.
        owner.transitionOk.setVisibility(View.GONE);
        // The icon that onViewCreated made INVISIBLE is shown, while both transition views become
        // GONE and no longer take layout space.
        owner.resultIcon.setVisibility(View.VISIBLE);
        owner.transitionBg.setVisibility(View.GONE);
        owner.animating = false;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.animating = true;
    }
}
