/*
 * Shows the upgrade-to-pro screen: a list of purchasable products, a purchase button, and claim
 * and detail texts that follow the selected product. The product list comes as JSON from remote
 * config, with a built-in fallback. refreshView inflates the layout and fills every view field, so
 * it must run before showLoadingPrice, showProductItems, showUpgraded or hideLoadingPrice, all of
 * which dereference those fields. selectedProduct is set both when items arrive and when the user
 * taps an option, and both paths refresh the texts. Back presses either finish the screen or ask
 * for confirmation, and finish may then open the one-off sale screen.
 */
package fancy.lib.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import app.core.AppLicenseController;
import billing.ProductItem;
import billing.SkuSelection;
import mvp.PresenterBinding;
import app.callback.TaggedCallback;
import compat.ColorUtils;
import contract.LicenseUpgradeContract;
import recycler.SpacingItemDecoration;
import app.dialog.ActionClickListener;
import app.handlers.ClickListener;
import app.handlers.SecurityQuestionBackListener;
import callbacks.ActivityCallbacks;
import logging.Logger2;
import app.ui.NoScrollLayoutManager;
import pricing.PriceTextHelper;
import app.license.dialog.BasePurchaseActivity;
import app.core2.RemoteConfig;
import utils.DimensionUtils;
import utils.ScreenUtils;
import upgrade.UpgradeOptionsAdapter;

import com.applovin.impl.k9_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.net.URLDecoder;
import java.util.List;

@PresenterBinding(LicenseUpgradePresenter.class)
public class AppLicenseUpgradeActivity extends BasePurchaseActivity<LicenseUpgradeContract> implements ActivityCallbacks {
    public static final Logger2 LOGGER = new Logger2("AppLicenseUpgradeActivity");

    public TitleBar titleBar;

    public View upgradeOptionsLayout;
    public View loadingPriceView;
    public View upgradedView;
    public TextView claimText;

    public ThinkRecyclerView upgradeOptionsRecyclerView;
    public UpgradeOptionsAdapter upgradeOptionsAdapter;
    public TextView detailsText;
    public FlashButton purchaseButton;

    public ProductItem selectedProduct;

    /**
     * The given id travels as the "purchase_scene" extra.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, AppLicenseUpgradeActivity.class);
        intent.putExtra("purchase_scene", productId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final String getSkuListJson() {
        // A missing (null) or empty remote value falls back to the built-in list. That list has
        // monthly, quarterly and yearly subscriptions (the yearly one with a 3-day trial) plus a
        // lifetime in-app item, and recommends the yearly subscription.
        String skuListJson = RemoteConfig.getInstance().getString("PlayIabProductItems", null);
        if (TextUtils.isEmpty(skuListJson)) {
            skuListJson = "{\n" +
                    "  \"iab_product_items\": [\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1m.01\",\n" +
                    "      \"subscription_period\": \"1m\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.3m.01\",\n" +
                    "      \"subscription_period\": \"3m\",\n" +
                    "      \"discount_percent\": 0.35\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1y.01\",\n" +
                    "      \"subscription_period\": \"1y\",\n" +
                    "      \"support_free_trial\": true,\n" +
                    "      \"free_trial_days\": 3,\n" +
                    "      \"discount_percent\": 0.7\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"iap\",\n" +
                    "      \"product_item_id\": \"iap.vip.lifetime.01\",\n" +
                    "      \"discount_percent\": 0.75\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n" +
                    "}";
        } else {
            // The remote value is URL-decoded before use, so escapes such as %22 turn back into
            // quotes and '+' becomes a space.
            skuListJson = URLDecoder.decode(skuListJson);
        }
        return skuListJson;
    }

    @Override
    public final void refreshView() {
        // Calling this again inflates a fresh layout, so every view field below is reassigned and
        // the old views and their listeners are dropped.
        setContentView(R.layout.activity_upgrade_license);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure titleConfigure = titleBar.getConfigure();
        TitleBar.MenuItem2 restoreItem = new TitleBar.MenuItem2();
        restoreItem.displayMode = 1;
        restoreItem.text = new TitleBar.TextHolder(R.string.btn_restore_purchased);
        restoreItem.clickListener = new TaggedCallback(this, 20);
        // The restore item is added directly to the bar's menu list. showLoadingPrice and
        // showUpgraded later toggle that menu.
        titleBar.menuItems.add(restoreItem);
        // These styling fields are set straight on the bar alongside the configure calls, and
        // refresh() at the end applies them all together.
        titleBar.elevation = 0f;
        titleBar.backgroundColor = ColorUtils.getColor(this, R.color.transparent);
        titleConfigure.setLightStyle(true);
        titleBar.titleTextColor = ColorUtils.getColor(titleBar.getContext(), R.color.white);
        titleConfigure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 20));
        titleBar.refresh();
        // Kept in the field so the loading and upgraded states can show or hide the restore menu.
        this.titleBar = titleBar;

        upgradeOptionsLayout = findViewById(R.id.ll_upgrade_options);
        loadingPriceView = findViewById(R.id.v_loading_price);
        upgradedView = findViewById(R.id.v_upgraded);
        claimText = findViewById(R.id.tv_claim);
        upgradeOptionsRecyclerView = findViewById(R.id.rv_upgrade_options);
        detailsText = findViewById(R.id.tv_details);
        purchaseButton = findViewById(R.id.btn_purchase);

        upgradeOptionsRecyclerView.setHasFixedSize(true);

        findViewById(R.id.btn_upgraded).setOnClickListener(new k9_2(this, 15));
        findViewById(R.id.tv_manage_subscription).setOnClickListener(new ClickListener(this, 23));
        NoScrollLayoutManager layoutManager = new NoScrollLayoutManager(this);
        upgradeOptionsRecyclerView.setLayoutManager(layoutManager);
        // 8 dp of spacing is converted to pixels for the space between option rows.
        int padding = DimensionUtils.dpToPx(8f);
        upgradeOptionsRecyclerView.addItemDecoration(new SpacingItemDecoration(padding));
        // A tap on an option makes it the current product and refreshes the button text, the
        // details and the claim text, the same steps showProductItems takes for the initial
        // selection.
        upgradeOptionsAdapter = new UpgradeOptionsAdapter(AppLicenseUpgradeActivity.this, (position, item) -> {
            selectedProduct = item;
            updatePurchaseInfo(item);
            updateClaimText(item);
        });
        // Stable ids let the RecyclerView keep rows matched to items across the
        // notifyDataSetChanged call in showProductItems.
        upgradeOptionsAdapter.setHasStableIds(true);
        upgradeOptionsRecyclerView.setAdapter(upgradeOptionsAdapter);
        purchaseButton.setFlashEnabled(true);
        purchaseButton.setOnClickListener(new SecurityQuestionBackListener(this, 23));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void showProductItems(List<ProductItem> skuList, SkuSelection initialSku) {
        loadingPriceView.setVisibility(View.GONE);
        upgradeOptionsLayout.setVisibility(View.VISIBLE);

        // The adapter fields are replaced wholesale, and then a full refresh redraws every row.
        upgradeOptionsAdapter.productItems = skuList;
        upgradeOptionsAdapter.initialSelection = initialSku;
        // Without an initial selection the index is -1, so no row starts selected.
        upgradeOptionsAdapter.selectedIndex = initialSku != null ? initialSku.index : -1;
        upgradeOptionsAdapter.notifyDataSetChanged();

        SkuSelection primarySku = upgradeOptionsAdapter.initialSelection;
        int primarySkuIndex = primarySku == null ? -1 : primarySku.index;
        ProductItem sku = null;
        // The index is checked against the list size. For example, index 3 with only 2 items
        // leaves sku null. In that case selectedProduct becomes null, while the button and texts
        // keep their previous content because both update methods return early on null.
        if (primarySkuIndex >= 0) {
            List<ProductItem> productItems = upgradeOptionsAdapter.productItems;
            if (productItems != null && productItems.size() > primarySkuIndex) {
                sku = productItems.get(primarySkuIndex);
            }
        }
        selectedProduct = sku;
        updatePurchaseInfo(selectedProduct);

        updateClaimText(selectedProduct);
    }

    public final void updateClaimText(ProductItem sku) {
        // A null product leaves the claim view exactly as it was.
        if (sku == null) {
            return;
        }

        String claim = PriceTextHelper.getClaimText(this, sku);
        if (!TextUtils.isEmpty(claim)) {
            claimText.setVisibility(View.VISIBLE);
            claimText.setText(claim);
        } else {
            // INVISIBLE rather than GONE keeps the claim's space in the layout, so nothing below
            // it shifts when a product has no claim.
            claimText.setVisibility(View.INVISIBLE);
        }
    }

    public final void updatePurchaseInfo(ProductItem sku) {
        if (sku == null) {
            return;
        }

        // Trial products show the trial label filled with their day count, for example 3 for a
        // 3-day trial. All other products show the plain upgrade label.
        purchaseButton.setText(!sku.hasFreeTrial()
                ? getString(R.string.upgrade_to_pro)
                : getString(R.string.days_trial, sku.getFreeTrialDays()));

        String details = PriceTextHelper.getDetailsText(this, sku);
        if (!TextUtils.isEmpty(details)) {
            detailsText.setVisibility(View.VISIBLE);
            detailsText.setText(details);
        } else {
            // As with the claim, an empty details text hides the view but keeps its space.
            detailsText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showLoadingPrice() {
        // The option list's visibility is not changed here. It is shown again only by
        // showProductItems.
        loadingPriceView.setVisibility(View.VISIBLE);
        upgradedView.setVisibility(View.GONE);
        claimText.setVisibility(View.GONE);
        // The restore menu is shown while prices load, and it is hidden again in showUpgraded.
        titleBar.setMenuVisible(true);
    }

    @Override
    public final void showUpgraded() {
        loadingPriceView.setVisibility(View.GONE);
        // Once upgraded, the option list and the restore menu are both hidden, leaving only the
        // upgraded view.
        upgradedView.setVisibility(View.VISIBLE);
        upgradeOptionsLayout.setVisibility(View.GONE);
        titleBar.setMenuVisible(false);
    }

    @Override
    public final void hideLoadingPrice() {
        loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing 0 for both animations opens the screen without a transition.
        overridePendingTransition(0, 0);

        ScreenUtils.setStatusBarColor(getWindow(), ColorUtils.getColor(this, R.color.license_upgrade_background));

        // Registering with the dispatcher routes system back presses here instead of the default
        // finish. During the trial period the screen closes at once, and otherwise the user must
        // confirm leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                if (AppLicenseController.isInTrialPeriod(AppLicenseUpgradeActivity.this)) {
                    finish();
                } else {
                    new ConfirmExitLicenseUpgradeDialog()
                            .showSafely(AppLicenseUpgradeActivity.this, "ConfirmExitLicenseUpgradeDialogFragment");
                }
            }
        });
    }

    @Override
    public final void finish() {
        // The parent finish runs first, then the sale screen may be started. This happens on every
        // finish path, including the one after the exit confirmation.
        super.finish();

        if (!AppLicenseController.isInTrialPeriod(this)) {
            SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
            // The flag defaults to true, so the sale screen opens unless the flag was stored as
            // false. A null preferences object also opens it.
            if (preferences == null || preferences.getBoolean("shud_show_suggest_one_off_sale", true)) {
                SuggestOneSaleActivity.start(this);
            }
        }
    }

    public static class ConfirmExitLicenseUpgradeDialog extends ThinkDialogFragment.ActivityDialogFragment<AppLicenseUpgradeActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Continue closes the dialog and keeps the user on the upgrade screen. The abort
            // button's handling is in the listener passed to setNegativeButton.
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.title_confirm_exit_license_upgrade);
            builder.setMessage(R.string.msg_confirm_exit_license_upgrade);
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.abort_confirm_exit_license_upgrade, new ActionClickListener(this, 4));

            return builder.create();
        }
    }
}
