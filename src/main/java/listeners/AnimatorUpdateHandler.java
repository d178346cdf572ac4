/*
 * Applies each animation frame to one of two screens, chosen by kind. Kind 0 sets the alpha of the
 * fade listener's outer fadeView; any other value writes a running count into a cleaned-folder
 * activity's text.
 */
package listeners;

import android.animation.ValueAnimator;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

        public final int kind;
        public final Object target;

        public AnimatorUpdateHandler(Object target,int kind) {
            this.kind= kind;
            this.target = target;
        }
        @Override
        public final void onAnimationUpdate(ValueAnimator t) {
            switch (kind){
                default:
                    CleanEmptyFolderActivity activity = (CleanEmptyFolderActivity) target;
                    // This cast needs an integer animator here, and kind 0 needs a float one; a
                    // mismatched animator throws ClassCastException.
                    int i = (Integer) t.getAnimatedValue();
                    activity.cleanedCountText.setText(String.valueOf(i));
                    break;
                case 0:
                    VirusPatternUpdateActivity.FadeAnimatorListener animatorListenerAdapter = (VirusPatternUpdateActivity.FadeAnimatorListener) target;
                    float alpha = (float) t.getAnimatedValue();
                    animatorListenerAdapter.outer.fadeView.setAlpha(alpha);
                    break;
            }
        }
    }
