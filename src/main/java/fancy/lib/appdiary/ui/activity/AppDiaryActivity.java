/*
 * Hosts the app diary screen: a title bar with a settings item, a two-tab pager with today and
 * yearly usage, a grant-usage panel and an exact-alarm banner. onCreate only builds the views and
 * wires listeners. onStart runs each time the screen becomes visible and switches between the
 * grant panel and the normal state using FeatureGates.isConfig8On. On Android 12 and later it also
 * shows the banner, and once per activity instance a dialog, when exact alarms cannot be
 * scheduled. finish shows an interstitial first when the gate is on, and closes the screen whether
 * the ad closes or fails.
 */
package fancy.lib.appdiary.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdType;

import ads.InterstitialAdHelper;
import ads.InterstitialAdHelper.InterstitialAdCallback;

import app.permission.ui.BaseActivity;

import app.callback.TaggedCallback;

import compat.ColorUtils;

import com.velvotra.core.AdsManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.core.FeatureGates;

import app.handlers.ClickDispatcher;
import app.handlers.SecurityQuestionBackListener;

import java.util.ArrayList;
import java.util.List;

import app.ui2.ConfirmDialogClickListener;

import mvp.BasePresenter;

import usagefragment.TodayAppUsageFragment;
import usagefragment.YearlyAppUsageFragment;

public class AppDiaryActivity extends BaseActivity<BasePresenter> {
    public static final int defaultCode = 0;
    public View usageGrantView;
    public View exactAlarmBanner;
    public TitleBar.MenuItem2 settingsItem;
    public TitleBar titleBar;

    /**
     * True means the exact-alarm dialog may still be shown. onStart sets it to false after the
     * first display, so the dialog appears at most once per activity instance. It is not saved, so
     * a recreated activity starts at true again.
     */
    public boolean exactAlarmDialogShown = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_diary);

        // Uses the same placement name, "I_AppDiary", that finish passes to InterstitialAdHelper.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_AppDiary");

        List<TitleBar.MenuItem2> titleMenuItemList = new ArrayList<>();
        // Kept in a field so onStart can turn the item on or off.
        settingsItem = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_setting), new TitleBar.TextHolder(R.string.settings), new androidx.core.app.c_2(this, 18));
        titleMenuItemList.add(settingsItem);

        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_app_diary);
        titleBarConfigure.setBackClickListener(new SecurityQuestionBackListener(this, 14));
        // The menu list is assigned before apply() is called on the configuration.
        titleBar.menuItems = titleMenuItemList;
        titleBarConfigure.apply();

        ViewPager2 vpContent = findViewById(R.id.vp_content);
        // With only two pages, a limit of 2 keeps both fragments alive once they are created.
        vpContent.setOffscreenPageLimit(2);
        AppDiaryPagerAdapter adapter = new AppDiaryPagerAdapter(this);
        vpContent.setAdapter(adapter);

        TabLayout tlTabs = findViewById(R.id.tl_tabs);
        // The third argument is TabLayoutMediator's autoRefresh flag, which repopulates the tabs
        // when the adapter's data changes.
        new TabLayoutMediator(tlTabs, vpContent, true, new TaggedCallback(adapter, 13)).attach();

        usageGrantView = findViewById(R.id.v_grant_usage);
        Button btnGrant = usageGrantView.findViewById(R.id.btn_grant);
        btnGrant.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 6));

        exactAlarmBanner = findViewById(R.id.rl_exact_alarm_banner);
        exactAlarmBanner.setOnClickListener(new ClickDispatcher(this, 14));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Evaluated in onStart, not onCreate, so returning from a permission screen updates the
        // grant panel, the settings item and the banner.
        if (FeatureGates.isConfig8On(this)) {
            usageGrantView.setVisibility(View.GONE);
            settingsItem.enabled = true;

            // AlarmManager.canScheduleExactAlarms exists only from API 31 (S); on older versions
            // the banner stays hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!((AlarmManager) getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
                    exactAlarmBanner.setVisibility(View.VISIBLE);
                    if (exactAlarmDialogShown) {
                        ExactAlarmDialogFragment exactAlarmDialogFragment = new ExactAlarmDialogFragment();
                        // Not cancelable, so a back press or outside tap cannot dismiss it; only
                        // its buttons can.
                        exactAlarmDialogFragment.setCancelable(false);
                        exactAlarmDialogFragment.show(this, "AskForExactAlarmDialogFragment");
                        exactAlarmDialogShown = false;
                    }
                } else {
                    exactAlarmBanner.setVisibility(View.GONE);
                }
            } else {
                exactAlarmBanner.setVisibility(View.GONE);
            }
        } else {
            usageGrantView.setVisibility(View.VISIBLE);
            settingsItem.enabled = false;
        }
        // Redraws the title bar so the settingsItem.enabled change takes effect.
        titleBar.refresh();

        // Stores a flag each time the screen starts; apply() writes it asynchronously.
        SharedPreferences preferences = getSharedPreferences("app_diary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putBoolean("has_entered_app_diary", true);
            editor.apply();
        }
    }

    @Override
    public final void finish() {
        // With the gate off, the activity closes at once without trying an ad.
        if (!FeatureGates.isConfig8On(this)) {
            finishActivity();
            return;
        }
        // Both callbacks call finishActivity, so the screen closes whether the ad is shown or
        // fails.
        InterstitialAdHelper.show(this, "I_AppDiary", new InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) { finishActivity(); }

            @Override
            public final void onAdFailed(Activity activity, String s) { finishActivity(); }
        });
    }

    public static class ExactAlarmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusEngineReadyActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Builds a dialog with a title, a message in the dim text color, a "not now" button
            // with no listener and a grant button handled by ConfirmDialogClickListener.
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_exact_alarm_permission);
            builder.message = getString(R.string.dialog_msg_exact_alarm_permission);
            builder.setNegativeButton(R.string.not_now, null);
            int color = ColorUtils.getColor(getContext(), R.color.text_dim);
            // The flag is set together with messageColor.
            builder.hasMessageColor = true;
            builder.messageColor = color;
            builder.setPositiveButton(R.string.grant, new ConfirmDialogClickListener(this, 2), true);
            return builder.create();
        }
    }

    /**
     * Supplies exactly two pages to the ViewPager2.
     */
    public static final class AppDiaryPagerAdapter extends FragmentStateAdapter {
        public final Context context;

        public AppDiaryPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            this.context = fragmentActivity.getApplicationContext();
        }

        @Override
        public final int getItemCount() {
            return 2;
        }

        @NonNull
        @Override
        public final Fragment createFragment(int position) {
            // Position 0 is today's usage, and every other position yields the yearly view.
            if (position == 0) {
                return new TodayAppUsageFragment();
            }
            return new YearlyAppUsageFragment();
        }
    }
}
