/*
 * Star-rating dialog titled with the app name. Any rating sets rate_never_show in the main
 * preferences. Five or more stars opens the store page for this package, fewer starts the feedback
 * flow, and each path logs its own analytics event. onStart logs a shown event each time the
 * dialog becomes visible.
 */
package app.rate;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import com.ironsource.sdk.mediation.R;
import com.welvelix.common.ui.dialog.BaseRateStarsDialogFragment;
import format.RangeFormatter;
import links.LinkBuilder;

public class RateDialog extends BaseRateStarsDialogFragment {

    @Override
    public final String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public final void onRatingSelected(int rating) {
        final FragmentActivity mainActivity = getActivity();
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("rate_never_show", true);
            editor.apply();
        }

        // Example: a rating of 5 opens the store page and a rating of 4 starts feedback.
        if (rating >= 5) {
            LinkBuilder.openMarketPage(mainActivity, mainActivity.getPackageName(), null, null);
            Analytics.getInstance().sendEvent("click_rate_stars_5", null);
        } else {
            RangeFormatter.startFeedback(getActivity());
            Analytics.getInstance().sendEvent("click_rate_stars_not_5", null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.getInstance().sendEvent("shown_rate_stars", null);
    }
}
