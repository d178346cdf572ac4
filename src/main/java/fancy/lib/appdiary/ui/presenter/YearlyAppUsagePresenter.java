/*
 * Loads yearly app usage for an AppUsageView on the shared background executor, following the same
 * gate rule as the today presenter. When FeatureGates.isConfig8On is false at attach time,
 * pendingLoad is set, and the load starts on the first onResume that finds the gate on. attachView
 * must run first, because it sets usageRecordManager from the view's context.
 */
package fancy.lib.appdiary.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.ads.b_2;

import common.AppExecutors;

import app.core.FeatureGates;

import presenter.BaseView;

import mvp.PresenterBase;

import usage.UsageRecordManager;

import usageview.AppUsageView;

public class YearlyAppUsagePresenter extends PresenterBase {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public UsageRecordManager usageRecordManager;
    /**
     * True only while a load is waiting for the gate; attachView sets it and onResume clears it.
     */
    public boolean pendingLoad = false;

    @Override
    public final void attachView(BaseView baseView) {
        AppUsageView view = (AppUsageView) baseView;
        usageRecordManager = UsageRecordManager.getInstance(view.getContext());
        if (!FeatureGates.isConfig8On(view.getContext())) {
            pendingLoad = true;
        } else {
            AppExecutors.backgroundExecutor.execute(new b_2(this, 8));
        }
    }

    @Override
    public final void onResume() {
        AppUsageView view = (AppUsageView) this.view;
        // Nothing can be checked or loaded without an attached view and its context.
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        if (pendingLoad && FeatureGates.isConfig8On(context)) {
            // Resetting the flag first means each deferred load is scheduled once, however often
            // onResume runs.
            pendingLoad = false;
            AppExecutors.backgroundExecutor.execute(new b_2(this, 8));
        }
    }
}
