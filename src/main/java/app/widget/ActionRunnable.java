/*
 * Dispatches a stored opcode to one action on the stored target: adding a storage widget,
 * scrolling the home screen, or one of several player and ad calls. The target's runtime type must
 * match its opcode, since each case casts it and a mismatch throws ClassCastException.
 */
package app.widget;

import android.content.Context;
import android.widget.ScrollView;

import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.provider.StorageUsageWidgetProvider;

import io.bidmachine.SessionManager;
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;
import io.bidmachine.media3.exoplayer.source.f_2;
import io.bidmachine.media3.ui.LegacyPlayerControlView;
import io.bidmachine.media3.ui.i_2;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.util.HashMap;

import analytics.Analytics;
import home.HomeFragment;
import home.HomeFragmentHolder;

// Runs one of several deferred actions, chosen by opcode, on the given target.
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int opcode;

    public ActionRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int opcode = this.opcode;
        switch (opcode) {
            case 0:
                WidgetFunctionActivity activity = (WidgetFunctionActivity) target;
                int i = WidgetFunctionActivity.defaultValue;
                // Adds the storage usage widget, then records a CLK_AddWidget event tagged with
                // widget_type StorageUsage.
                activity.addWidget(StorageUsageWidgetProvider.class, "storage_usage_widget");
                Analytics analytics = Analytics.getInstance();
                HashMap test = new HashMap();
                test.put("widget_type", "StorageUsage");
                analytics.trackEvent("CLK_AddWidget", test);
                return;
            case 1:
                HomeFragment homeFragment = ((HomeFragmentHolder) target).fragment;
                ScrollView scrollView = homeFragment.scrollView;
                // Heights are read when this runs, so it scrolls to just below the primary layout
                // and features grid; heights 800 and 600 give y 1400, while before layout both may
                // be 0.
                int variable = homeFragment.primaryLayout.getHeight();
                int height = homeFragment.featuresGrid.getHeight();
                scrollView.smoothScrollTo(0, variable + height);
                return;
            case 2:
                // Cases 2 to 8 each hand the target to a single call and return at once, doing no
                // work of their own.
                SessionManager.b((Context) target);
                return;
            case 3:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2) target);
                return;
            case 4:
                HlsSampleStreamWrapper.b((HlsSampleStreamWrapper) target);
                return;
            case 5:
                f_2.a((f_2) target);
                return;
            case 6:
                ((LegacyPlayerControlView) target).hide();
                return;
            case 7:
                i_2.m((i_2) target);
                return;
            case 8:
                FullScreenAd.j((FullScreenAd) target);
                return;
            // Any opcode outside 0 to 8, negatives included, lands here.
            default:
                io.bidmachine.rendering.internal.view.f_2.f((io.bidmachine.rendering.internal.view.f_2) target);
        }
    }
}
