/*
 * Fades in the inflated children one after another, using one ObjectAnimator per child built in
 * onFinishInflate. Each animator's end listener starts the next one, but only while playing is
 * true. currentIndex runs from -1 before any child to animators.size() once all are shown.
 * stopAnimation jumps to the fully shown state and collapse to the hidden one.
 */
package fancy.lib.common.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays its children in as a sequence: each child fades in after the one before it. Once all are
 * in, the view is expanded until collapse hides them again.
 */
public class TranslationView extends FrameLayout {
    public final List<ObjectAnimator> animators = new ArrayList<>();
    public boolean playing;
    public boolean expanded;
    public int currentIndex = -1;

    public TranslationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation get an animator; children added later take no part in
        // the sequence.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(0f);
            ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f);
            animator.setDuration(600);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!playing) {
                        return;
                    }
                    // With three children, the end of child 0 moves the index to 1 and starts it.
                    // After child 2 ends the index becomes 3, so playing stops and expanded is
                    // set.
                    currentIndex++;
                    if (currentIndex < animators.size()) {
                        animators.get(currentIndex).start();
                    } else {
                        playing = false;
                        expanded = true;
                    }
                }
            });
            animators.add(animator);
        }
    }

    public final void setShadowColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Ends the sequence at once with every child shown.
     */
    public final void stopAnimation() {
        // Cleared first because cancel also sends onAnimationEnd; with playing still true, each
        // cancelled animator would start the next one.
        playing = false;
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(1f);
        }
        // animators.size() marks the point past the last child, the same value the listener
        // reaches after a full run.
        currentIndex = animators.size();
        expanded = true;
    }

    public final void collapse() {
        // Stopping first keeps a fade that is still running from raising alpha again after it is
        // set to zero.
        stopAnimation();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(0f);
        }
        currentIndex = -1;
        expanded = false;
    }
}
