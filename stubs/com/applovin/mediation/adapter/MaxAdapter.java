// Stand-in for the AppLovin MAX SDK's MaxAdapter: a mediated network's adapter, started once.
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {
    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener);

    /** Told when the adapter finished starting. */
    interface OnCompletionListener {
    }
}
