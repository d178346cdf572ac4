/*
 * Sets the guide activity's intro count to 2 when its animation ends, between the 1 and 3 written
 * by the step 1 and step 3 listeners.
 */
package app.telsara;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.telsara.ui.activity.TelsaRaGuideActivity;

public final class NotificationGuideStep2Listener extends AnimatorListenerAdapter {
    public final TelsaRaGuideActivity activity; 
	
    public NotificationGuideStep2Listener(TelsaRaGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TelsaRaGuideActivity.setIntroCount(activity, 2);
    }
}
