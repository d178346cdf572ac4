/*
 * Shows a developer screen listing the state of the "default" license, followed by a set of action
 * entries. onCreate fetches the LicenseManager singleton and adds status rows only when license
 * info exists. When the license type is 1 it also adds a row with formatted subscription start and
 * end times. Five clickable entries, numbered 1 to 5, then share one click listener. The list is
 * built once in onCreate and is not refreshed afterwards.
 */
package fancy.lib.main.ui.activity.developer;

import android.os.Bundle;

import app.permission.ui.BaseActivity;

import app.callback.TaggedCallback2;

import com.applovin.impl.mediation.debugger.ui.testmode.b_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import license.LicenseInfo;

import license.LicenseManager;

import org.json.JSONObject;

import mvp.BasePresenter;

import items.InfoItem;
import thinkitems.TextValueItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

public class LicenseDeveloperActivity extends BaseActivity<BasePresenter> {

    public static final int DEFAULT_CODE = 0;

    public LicenseManager licenseManager;
    /**
     * One listener serves all five action entries; the ids passed to each InfoItem tell them
     * apart.
     */
    public final TaggedCallback2 itemClickListener = new TaggedCallback2(this, 26);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        licenseManager = LicenseManager.getInstance();

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("License");
        configure.setBackClickListener(new b_2(this, 21));
        configure.apply();

        // When this is null the status rows are skipped and only the five action entries are
        // shown.
        LicenseInfo licenseInfo = licenseManager.getLicenseInfo("default");

        final ArrayList thinkItemList = new ArrayList<>();

        if (licenseInfo != null) {
            thinkItemList.add(new TextValueItem(this, "License Status", licenseInfo.isActive() ? "Active" : "Inactive"));
            thinkItemList.add(new TextValueItem(this, "is Pro License",
                    licenseManager.isProLicense() ? "YES" : "NO"));
            if (licenseInfo.getLicenseType() == 1) {
                long time = System.currentTimeMillis();
                // Formats in the device's default locale and time zone, so the shown times depend
                // on device settings.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                JSONObject jInfo = licenseInfo.licenseData;
                // The timestamps are read as seconds and multiplied by 1000 in long arithmetic to
                // get milliseconds, so 1700000000 becomes 1700000000000. optLong returns 0 for a
                // missing key, so a missing key prints the epoch start.
                thinkItemList.add(new TextValueItem(this, "Sub start & end time",
                        simpleDateFormat.format(jInfo.optLong("purchase_timestamp") * 1000) + "\n-\n" +
                                simpleDateFormat.format(jInfo.optLong("expires_timestamp") * 1000)));
            }
        }

        // Ids 1 to 5 go in the order the entries are added and are the only thing the shared
        // listener can use to identify an entry.
        ThinkItem clearItem = new InfoItem(this, 1, "Clear cached license");
        clearItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(clearItem);

        InfoItem oneTimeDiscountItem = new InfoItem(this, 2, "Show One-time Discount");
        oneTimeDiscountItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(oneTimeDiscountItem);

        InfoItem christmasSaleItem = new InfoItem(this, 3, "Show Christmas Sale");
        christmasSaleItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(christmasSaleItem);

        ThinkItem removeAdsSuggestionItem = new InfoItem(this, 4, "Show Remove Ads Suggestion");
        removeAdsSuggestionItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(removeAdsSuggestionItem);

        InfoItem licenseDebugItem = new InfoItem(this, 5, "License Debug");
        licenseDebugItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(licenseDebugItem);

        // The raw list mixes TextValueItem rows and InfoItem rows in one adapter, in the order
        // they were added.
        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkListAdapter adapter = new ThinkListAdapter(thinkItemList);
        thinkList.setAdapter(adapter);
    }
}
