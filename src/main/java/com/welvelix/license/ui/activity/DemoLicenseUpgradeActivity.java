/*
 * Shows the purchase-upgrade screen for a presenter bound through LicenseUpgradePresenter.
 * refreshView inflates the layout and fills the view fields, and every other view method
 * dereferences those fields, so it must run first. showLoading, showSkuList and showUpgradedState
 * switch between the loading, price-list and upgraded sections. updateSkuTexts fills the purchase
 * button and the tip texts for the selected SKU.
 */
package com.welvelix.license.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.impl.k9_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import adapter.SkuAdapter;
import adapter.SkuItemDecoration;
import billing.Sku;
import billing.SkuSelection;
import app.callback.DispatchCallback;
import compat.ColorUtils;
import contract.LicenseUpgradeContract;
import app.handlers.ActionClickListener;
import app.handlers.ClickListener;
import app.handlers.SecurityQuestionBackListener;
import logging.Logger2;
import mvp.PresenterBinding;
import pricing.SkuTextHelper;
import app.license.dialog.BasePurchaseActivity;
import app.license.dialog.NonScrollingLayoutManager;
import utils.DimensionUtils;
import utils.ScreenUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

@PresenterBinding(LicenseUpgradePresenter.class)
public class DemoLicenseUpgradeActivity extends BasePurchaseActivity<LicenseUpgradeContract> {
    public static final Logger2 LOG = new Logger2("LicenseUpgradeActivity");

    public TitleBar titleBar;
    public View loadingPriceView, upgradedView, priceListView;
    public SkuAdapter skuAdapter;
    public TextView offerFullTipsView, claimView;
    public Button purchaseButton;
    public Sku selectedSku;

    @Override
    public void hideLoading() {
        loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingPriceView.setVisibility(View.VISIBLE);
        upgradedView.setVisibility(View.GONE);
        priceListView.setVisibility(View.GONE);
        claimView.setVisibility(View.GONE);
        titleBar.setMenuVisible(false);
    }

    @Override
    public String getSkuListJson() {
        // Returns the raw SKU configuration passed in the launching intent, or null when the extra
        // is absent.
        return getIntent().getStringExtra("sku_config_json");
    }

    @Override
    public void refreshView() {
        // Black status bar, with light-status-bar off so that its icons stay visible against the
        // dark color.
        ScreenUtils.setStatusBarColor(this.getWindow(), Color.BLACK);
        ScreenUtils.setLightStatusBar(this.getWindow(), false);
        setContentView(R.layout.activity_demo_license_upgrade);

        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        TitleBar.MenuItem2 restoreMenuItem = new TitleBar.MenuItem2();
        // Adds a "restore purchased" text item to the title bar menu. The menu stays hidden until
        // showSkuList turns it on.
        restoreMenuItem.displayMode = 1;
        restoreMenuItem.text = new TitleBar.TextHolder(R.string.btn_restore_purchased);
        restoreMenuItem.clickListener = new androidx.core.app.c_2(this, 15);
        titleBar.menuItems.add(restoreMenuItem);

        titleBar.elevation = 0.0F;
        titleBar.backgroundColor = ColorUtils.getColor(this, R.color.th_content_bg);
        titleBar.titleTextColor = ColorUtils.getColor(this, R.color.th_text_primary);
        configure.setBackButtonVisible(true);
        configure.setBackClickListener(new SecurityQuestionBackListener(this, 8));
        // Refresh runs after every title bar property is set, so that all of them apply together.
        titleBar.refresh();
        // Stored only after configuration, because showLoading, showSkuList and showUpgradedState
        // toggle its menu.
        this.titleBar = titleBar;

        loadingPriceView = findViewById(R.id.v_loading_price);
        upgradedView = findViewById(R.id.v_upgraded);
        priceListView = findViewById(R.id.price_list_view);
        skuAdapter = new SkuAdapter(this, new DispatchCallback(this, 18));
        skuAdapter.setHasStableIds(true);
        ThinkRecyclerView upgradeOptionsRecyclerView = findViewById(R.id.rv_upgrade_options);
        upgradeOptionsRecyclerView.setHasFixedSize(true);
        upgradeOptionsRecyclerView.setLayoutManager(new NonScrollingLayoutManager(this, 1));
        // 10dp of spacing is converted to pixels for the gap between SKU rows.
        int divideHeight = DimensionUtils.dpToPx(10f);
        upgradeOptionsRecyclerView.addItemDecoration(new SkuItemDecoration(divideHeight));
        upgradeOptionsRecyclerView.setAdapter(skuAdapter);
        offerFullTipsView = findViewById(R.id.tv_offer_full_tips);
        claimView = findViewById(R.id.tv_claim);
        purchaseButton = findViewById(R.id.btn_purchase);
        purchaseButton.setOnClickListener(new ActionClickListener(this, 7));
        findViewById(R.id.btn_upgraded).setOnClickListener(new k9_2(this, 6));
        findViewById(R.id.tv_manage_subscription).setOnClickListener(new ClickListener(this, 8));
    }

    public void updateSkuTexts(Sku selectedSku) {
        // With no SKU, the texts and button keep whatever they last showed.
        if (selectedSku == null) {
            LOG.d("updateClaimTv sku == null", null);
            return;
        }

        // The button says "try for free" when the SKU has a free trial, and "upgrade to pro"
        // otherwise.
        purchaseButton.setText(getString(selectedSku.hasFreeTrial() ? R.string.try_for_free : R.string.upgrade_to_pro));
        String offerFullTips = SkuTextHelper.getOfferFullTips(this, selectedSku);
        // An empty or null tip hides its view completely rather than showing blank text.
        if (!TextUtils.isEmpty(offerFullTips)) {
            offerFullTipsView.setVisibility(View.VISIBLE);
            offerFullTipsView.setText(offerFullTips);
        } else {
            offerFullTipsView.setVisibility(View.GONE);
        }

        String claimText = SkuTextHelper.getClaimText(this, selectedSku);
        if (!TextUtils.isEmpty(claimText)) {
            claimView.setVisibility(View.VISIBLE);
            claimView.setText(claimText);
        } else {
            claimView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showSkuList(List<Sku> skus, SkuSelection selectedSkuInfo) {
        loadingPriceView.setVisibility(View.GONE);
        priceListView.setVisibility(View.VISIBLE);
        titleBar.setMenuVisible(true);
        skuAdapter.skuList = skus;
        skuAdapter.skuSelection = selectedSkuInfo;
        skuAdapter.notifyDataSetChanged();
        Sku sku = null;
        SkuSelection selection = skuAdapter.skuSelection;
        int selectedSkuIndex = selection != null ? selection.index : -1;
        if (selectedSkuIndex >= 0) {
            List<Sku> skuList = skuAdapter.skuList;
            if (skuList != null && skuList.size() > selectedSkuIndex) {
                sku = skuAdapter.skuList.get(selectedSkuIndex);
            }
        }
        updateSkuTexts(sku);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showUpgradedState() {
        // Clearing the adapter data empties the price rows before the upgraded section is shown.
        // The claim text and the restore menu are hidden too.
        skuAdapter.skuList = null;
        skuAdapter.skuSelection = null;
        skuAdapter.notifyDataSetChanged();
        upgradedView.setVisibility(View.VISIBLE);
        claimView.setVisibility(View.GONE);
        loadingPriceView.setVisibility(View.GONE);
        titleBar.setMenuVisible(false);
    }
}
