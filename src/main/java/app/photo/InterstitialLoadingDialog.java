/*
 * Shows a dialog fragment with a countdown ring and seconds label that closes itself when a timer
 * of countdown_millis runs out. onStart builds a linear ValueAnimator from the countdown to 0,
 * with CountdownUpdateListener redrawing the label and ring each frame and CountdownEndListener
 * dismissing at the end. onStop pauses the animator, and a later onStart resumes it while
 * animating is true. Outcomes reach the parent fragment manager under "req_interstitial_loading"
 * as the int "dialog_result".
 */
package app.photo;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import app.core.AppLicenseController;
import logging.Logger2;

import fancy.lib.common.ui.view.InterstitialRingAnimView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class InterstitialLoadingDialog extends BaseDialogFragment {
    public static final Logger2 LOG;
    /**
     * Created in onStart, and cancelled and stripped of listeners there before a replacement is
     * built.
     */
    public ValueAnimator animator;
    /**
     * Set just before the animator starts and cleared by CountdownEndListener; while true, onStart
     * resumes instead of rebuilding.
     */
    public boolean animating = false;
    /**
     * Checked at the end of every onStart together with the trial-period state.
     */
    public boolean autoResumeEnabled = false;
    /**
     * Taken from the "countdown_millis" argument; stays 0 without arguments, in which case onStart
     * starts no countdown.
     */
    public long countdownMillis;
    public TextView countdownText;
    public InterstitialRingAnimView ringView;

    static {
        Logger2 logger2 = new Logger2(InterstitialLoadingDialog.class.getSimpleName());
        LOG = logger2;
    }

    /**
     * Sent through the parent fragment manager, so a listener registered there for
     * "req_interstitial_loading" gets the code under "dialog_result".
     */
    public final void sendResult(int code) {
        Bundle resultData = new Bundle();
        resultData.putInt("dialog_result", code);
        getParentFragmentManager().setFragmentResult("req_interstitial_loading", resultData);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseDialogFragment.ThinkDialogBuilder builder;
        View view;
        Button removeAdsButton;
        Bundle arguments = getArguments();
        if(arguments!=null)
        {
            this.countdownMillis = arguments.getLong("countdown_millis");
        }
        // Inflated without a parent because the builder hosts it as the dialog's custom view.
        view = View.inflate(getContext(), R.layout.dialog_interstitial_loading,null);
        this.ringView = view.findViewById(R.id.ring_anim_view);
        this.countdownText = view.findViewById(R.id.tv_countdown);
        removeAdsButton = view.findViewById(R.id.btn_remove_ads);
        removeAdsButton.setOnClickListener(
                new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.i_2(1, this, savedInstanceState));
        builder = new BaseDialogFragment.ThinkDialogBuilder(requireContext());
        builder.customView = view;
        return builder.create();
    }

    @Override
    public final void onDestroy() {
        // A destroy that follows saved instance state sends no 257 result.
        if (!isStateSaved()) {
            sendResult(257);
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        boolean wasAnimating = this.animating;
        countdown:
        {
            // Returning after onStop with a paused countdown: continue from where it stopped
            // rather than restart.
            if(wasAnimating)
            {
                this.animator.resume();
            }
            else
            {
                if(this.animator!=null)
                {
                    this.animator.cancel();
                    this.animator.removeAllListeners();
                    this.animator.removeAllUpdateListeners();
                    this.animator = null;
                }
                this.animating = false;
                int countdownInt;
                try
                {
                    // Math.toIntExact throws for values outside the int range; ValueAnimator.ofInt
                    // and both listeners work in int milliseconds.
                    countdownInt = Math.toIntExact(this.countdownMillis);
                    // Zero or negative means no countdown, but control still reaches the trial
                    // check below.
                    if(countdownInt<=0)
                        break countdown;
                }
                catch(Exception ignored){
                    // An oversized value is logged and the dialog is dismissed unless the activity
                    // is already finishing.
                    String countdownOverflowMsg = "Countdown millis overflows: " + this.countdownMillis;
                    LOG.d(countdownOverflowMsg, null);
                    FragmentActivity fragmentActivity = getActivity();
                    if(fragmentActivity!=null)
                    {
                        if(!fragmentActivity.isFinishing())
                            dismissSafely(fragmentActivity);
                    }
                    break countdown;
                }
                // Label before the first frame uses the same rounding as CountdownUpdateListener:
                // 5000 ms shows 6.
                this.countdownText.setText(String.valueOf(countdownInt/1000 + 1));
                InterstitialRingAnimView interstitialRingAnimView = this.ringView;
                interstitialRingAnimView.getClass();
                interstitialRingAnimView.sweepAngle = 360;
                interstitialRingAnimView.invalidate();
                // Runs from countdownInt to 0 over countdownMillis with a linear interpolator, so
                // each animated value equals the milliseconds remaining.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(countdownInt, 0);
                this.animator = valueAnimator;
                valueAnimator.setDuration(this.countdownMillis);
                this.animator.setInterpolator(new LinearInterpolator());
                this.animator.addUpdateListener(new CountdownUpdateListener(this, countdownInt));
                this.animator.addListener(new CountdownEndListener(this));
                // Set before start, so any onStop and onStart after this point take the resume
                // path.
                this.animating = true;
                this.animator.start();
            }
        }
        // Runs after every branch above, including resume, zero countdown and overflow; with auto
        // resume on during a trial period it sends 259 and closes the dialog while it is still
        // added.
        if(this.autoResumeEnabled && AppLicenseController.isInTrialPeriod(getContext()))
        {
            sendResult(259);
            if(isAdded() && getFragmentManager()!=null)
                dismissSafely(getActivity());
        }
    }

    @Override
    public final void onStop() {
        ValueAnimator valueAnimator = this.animator;
        if(valueAnimator!=null)
        {
            // Only a running animator is paused; animating stays true, so the next onStart resumes
            // it.
            if(valueAnimator.isRunning())
            {
                this.animator.pause();
            }
        }
        super.onStop();
    }
}
