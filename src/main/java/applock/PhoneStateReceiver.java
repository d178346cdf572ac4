/*
 * Tracks the phone's call state across PHONE_STATE broadcasts in the static lastCallState, storing
 * only ringing and idle. Repeated states are ignored. An offhook state is not stored, so ringing,
 * then offhook, then idle moves the value from ringing straight back to idle.
 */
package applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import logging.Logger2;

public final class PhoneStateReceiver extends BroadcastReceiver {
    
    public static final Logger2 logger = Logger2.createLogger(PhoneStateReceiver.class);
    
    /**
     * Static so the value survives between broadcasts within the process. It starts at 0, which
     * equals CALL_STATE_IDLE, so an idle broadcast at the start counts as a repeat.
     */
    public static int lastCallState = 0;
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        logger.debug("intent.getAction()=" + intent.getAction());
        
        if (!"android.intent.action.PHONE_STATE".equals(intent.getAction())) {
            return;
        }
        
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            logger.error("TelephonyManager is null", null);
            return;
        }
        
        int callState = telephonyManager.getCallState();
        // Offhook never passes this check as a change from itself, because it is never stored;
        // each offhook broadcast reaches the branches below and is dropped there.
        if (lastCallState == callState) {
            return;
        }
        if (callState == TelephonyManager.CALL_STATE_RINGING) {
            logger.debug("Incoming call");
            lastCallState = callState;
        } else if (callState == TelephonyManager.CALL_STATE_IDLE) {
            logger.debug("Call ended");
            lastCallState = callState;
        }
    }
    
}
