/*
 * Returns FeatureGates.create for the main activity each time get is called, so code taking a
 * plain Supplier can obtain it only when needed.
 */
package app.telsara;

import logging.Logger2;

import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;

import java.util.function.Supplier;

import app.core.FeatureGates;

public final class TelsaRaProviderSupplier implements Supplier {
	
    public final TelsaRaMainActivity activity;

    public TelsaRaProviderSupplier(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object get() {
        Logger2 log = TelsaRaMainActivity.LOG6;
        return FeatureGates.create(activity);
    }
}
