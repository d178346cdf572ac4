package handlers;

import android.content.Intent;
import android.view.View;

import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;
import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;

/**
 * Click listener chosen by type; 20 opens the screen check from the device status screen.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        DeviceStatusActivity activity = (DeviceStatusActivity) target;
        activity.startActivity(new Intent(activity, ScreenCheckActivity.class));
    }
}
