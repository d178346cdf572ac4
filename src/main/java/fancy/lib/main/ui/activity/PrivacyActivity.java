/*
 * Shows the privacy screen with three possible rows. A privacy policy row is always present, a
 * privacy options row appears only when the consent SDK reports that such options are required,
 * and a toggle allows user data collection, saved in the "main" preferences file. populateList
 * builds the whole list from current state and installs a fresh adapter. onCreate calls it once,
 * and the toggle listener calls it again after each change.
 */
package fancy.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import analytics.Analytics;
import app.permission.ui.BaseActivity;
import app.callback.TaggedCallback;
import app.handlers.SecurityQuestionBackListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import consent.UmpManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;
import mvp.BasePresenter;

public class PrivacyActivity extends BaseActivity<BasePresenter> {
    public static final int DEFAULT_VALUE;
    /**
     * Shared by the policy row (id 1) and the privacy options row (id 2).
     */
    public final TaggedCallback policyClickListener = new TaggedCallback(this, 22);
    public final CollectDataToggleListener collectDataToggleListener = new CollectDataToggleListener();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        ((TitleBar) findViewById(R.id.title_bar)).getConfigure()
                .setTitle(R.string.privacy)
                .setBackClickListener(new SecurityQuestionBackListener(this, 26))
                .apply();

        populateList();
    }

    public final void populateList() {
        List<ThinkItem> itemList = new ArrayList<>();

        InfoItem infoItem = new InfoItem(this, 1, getString(R.string.privacy_policy));
        infoItem.setThinkItemClickListener(policyClickListener);
        itemList.add(infoItem);

        boolean debug = UmpManager.debugEnabled;
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Uses the User Messaging Platform's consent information. When the status is anything
        // other than REQUIRED, the options row is left out and the list has two rows instead of
        // three.
        if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            infoItem = new InfoItem(this, 2, getString(R.string.privacy_options));
            infoItem.setThinkItemClickListener(policyClickListener);
            itemList.add(infoItem);
        }

        SharedPreferences sharedPreferences;
        // The default is true, so with no saved choice the collection toggle shows as allowed.
        TextToggleItemView toggleItemView = new TextToggleItemView(this, 3, getString(R.string.desc_allow_collect_user_data),
                (sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE)) != null
                        ? sharedPreferences.getBoolean("is_collect_user_data_allowed", true) : true);
        toggleItemView.setComment(getString(R.string.desc_allow_collect_user_data_details));
        toggleItemView.setToggleButtonClickListener(collectDataToggleListener);
        itemList.add(toggleItemView);

        ThinkListAdapter adapter = new ThinkListAdapter(itemList);
        ThinkList thinkList = findViewById(R.id.tl_list);
        // A new adapter replaces the old one on every call, so a rebuild after a toggle reflects
        // both the saved value and the current privacy-options status.
        thinkList.setAdapter(adapter);
    }

    public final class CollectDataToggleListener implements TextToggleItemView.ToggleClickListener {
        @Override
        public final boolean onToggleRequested(int id, boolean isOn) {
            // Every toggle request is accepted without any check.
            return true;
        }

        @Override
        public final void onToggleChanged(int id, boolean isOn) {
            SharedPreferences sharedPreferences = PrivacyActivity.this.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("is_collect_user_data_allowed", isOn);
                editor.apply();
            }
            // Rebuilds the list after saving so the new state is read back from preferences.
            // apply() updates the in-memory value immediately, so that read already sees it.
            populateList();

            // Only switching off is logged; turning collection back on sends no event.
            if (!isOn) {
                Analytics.getInstance().logEvent("disable_allow_collect_data", null);
            }
        }
    }
}
