/*
 * Shows a tutorial card for enabling notification access, in which a hand slides right while a
 * toggle fills as if it were being switched on. startGuideAnimation resets the hand and toggle,
 * then plays the slide and the fill together for 700 ms. When both end, it posts an ActionRunnable
 * to the main looper one second later. The attached flag gates the animation: it starts true in
 * the constructor and is cleared on detach, after which startGuideAnimation returns at once.
 * cancelAnimations stops whatever is running and is called before each new run and on detach.
 */
package fancy.lib.telsara.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;

import app.handlers.ViewAnimatorUpdateListener;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.permissionguide.dispatch.BackgroundTaskRunner;

import app.actions.ActionRunnable;

public class PermissionEnableGuideView extends RelativeLayout {
    public final Button gotItButton;
    public final TextView descView;
    public final ToggleView toggleView;
    public final ImageView handView;

    public static final int DEFAULT_STATE = 0;

    public boolean attached;
    public ObjectAnimator translateAnimator;
    public ValueAnimator progressAnimator;

    public final float density;
    public AnimatorSet animatorSet;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PermissionEnableGuideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.dialog_tutorial_open_noti_access, this);
        descView = findViewById(R.id.tv_desc);
        handView = findViewById(R.id.iv_hand);
        toggleView = findViewById(R.id.btn_toggle);
        gotItButton = findViewById(R.id.btn_got_it);

        density = getResources().getDisplayMetrics().density;
        // Set before the view is actually attached, so startGuideAnimation works right after
        // inflation; nothing sets it back to true after a detach.
        attached = true;
    }

    public final void startGuideAnimation() {
        if (!attached) {
            return;
        }
        // Clearing the previous run first keeps two animator sets from driving the hand and toggle
        // at the same time.
        cancelAnimations();
        handView.setTranslationX(DEFAULT_STATE);
        handView.setTranslationY(DEFAULT_STATE);
        toggleView.reset();
        // The hand moves 30 dp to the right; at density 2.0 that is 0 to 60 px.
        translateAnimator = ObjectAnimator.ofFloat(handView, View.TRANSLATION_X,
                new float[]{DEFAULT_STATE, density * 30.0f});

        translateAnimator.setDuration(700L);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator = ValueAnimator.ofFloat(DEFAULT_STATE, 1.0f);
        progressAnimator.setDuration(700L);
        progressAnimator.setInterpolator(new AccelerateInterpolator());
        progressAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 6));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationStart(Animator animation) {
                ToggleView view = toggleView;
                view.animating = true;
                view.progress = 0.0f;
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animation) {
                // The toggle is left checked once the fill finishes.
                toggleView.checked = true;
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{this.translateAnimator, this.progressAnimator});
        animatorSet.addListener(new GuideAnimatorListener() {
            public static final int DEFAULT_VALUE = 0;
            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animation) {
                // Here this is the anonymous listener, not the view; ActionRunnable can reach the
                // view through the listener's outer field. mainHandler runs it 1000 ms after both
                // animators finish.
                mainHandler.postDelayed(new ActionRunnable(this, 28), 1000L);
            }
        });
        animatorSet.start();
    }

    public class GuideAnimatorListener extends AnimatorListenerAdapter {
        public static final int DEFAULT_MODE = 0;
        /**
         * Captures the enclosing view so that code given only the listener can reach it.
         */
        public final PermissionEnableGuideView outer = PermissionEnableGuideView.this;
    }

    /**
     * Listeners are removed before cancel because Animator.cancel invokes onAnimationEnd;
     * otherwise cancelling would still check the toggle and post the delayed runnable.
     */
    public final void cancelAnimations() {
        if (translateAnimator != null) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so the work runs on the main thread after the attach pass completes.
        post(new BackgroundTaskRunner(this, 22));
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // The flag is cleared first so nothing can restart the animation while the view leaves the
        // window.
        attached = false;
        cancelAnimations();
        super.onDetachedFromWindow();
    }

    public void setOnPrimaryButtonClicked(Runnable handler) {
        // A null handler is allowed, and the click is then ignored; each call replaces the
        // previous click listener.
        gotItButton.setOnClickListener(v -> {
            if (handler != null) {
                handler.run();
            }
        });
    }

    public void setText(String text) {
        descView.setText(text);
    }
}
