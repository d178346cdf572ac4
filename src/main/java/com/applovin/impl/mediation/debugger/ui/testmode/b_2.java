package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.brinelia.RecentAppLaunchFragment;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/**
 * One click listener shared by several screens; the type picks the case, and the target must be
 * the class that case casts it to. Title bar back buttons go through the screen's own back
 * handling.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public b_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 13: {
                Activity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 17:
            case 25:
                ((Activity) target).onBackPressed();
                return;
            case 24:
                new NetworkTrafficMainActivity.SortTypeDialog().showSafely((NetworkTrafficMainActivity) target, "SortTypeDialog");
                return;
            case 28:
                // Shows background launches.
                ((RecentAppLaunchFragment) target).applyFilter(2);
                return;
        }
    }
}
