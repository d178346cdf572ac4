/*
 * Offers a free-trial subscription and may hand over to the one-time sale screen when it closes.
 * getSkuListJson supplies a remote or default single-product list, where the default has a 3-day
 * trial. showProductItems turns the first product into a two-line button label, with the price
 * after the trial above the trial length. finish launches SuggestOneSaleActivity unless the user
 * is in a trial period or that screen has already set its preference flag to false, and onCreate
 * records in the "main" preferences that this suggestion has been shown.
 */
package fancy.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import actions.CloseClickListener;
import billing.BillingPeriod;
import billing.PriceInfo;
import billing.ProductItem;
import billing.PurchaseInfo;
import compat.ColorUtils;
import app.core2.RemoteConfig;
import contract.LicenseUpgradeContract;
import app.core.AppLicenseController;
import app.handlers.ActionClickListener;
import mvp.PresenterBinding;
import pricing.PriceTextHelper;
import app.license.dialog.BasePurchaseActivity;
import utils.ScreenUtils;
import strings.TextConcat;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.net.URLDecoder;
import java.util.List;

@PresenterBinding(LicenseUpgradePresenter.class)
public class SuggestRemoveAdsActivity extends BasePurchaseActivity<LicenseUpgradeContract> {
    public Button tryButton;
    public ProductItem productItem = null;
    public TextView claimTextView;

    /**
     * This screen has no loading state, so both loading callbacks do nothing.
     */
    @Override
    public final void hideLoadingPrice() {
    }

    @Override
    public final void showLoadingPrice() {
    }

    @Override
    public final String getSource() {
        return "SuggestRemoveAds";
    }

    @Override
    public final String getSkuListJson() {
        // A missing or empty remote value falls back to the built-in list; a present value is
        // URL-decoded first.
        String l = RemoteConfig.getInstance().getString("PlayIabPromotionProductItems", null);
        if (!TextUtils.isEmpty(l)) {
            return URLDecoder.decode(l);
        }
        return "{\n \"iab_product_items\": [\n  {\n   \"iab_item_type\": \"subs\",\n   \"product_item_id\": \"subs.vip.1y.01\",\n   \"subscription_period\": \"1y\",\n   \"support_free_trial\": true,\n   \"free_trial_days\": 3\n  }\n ],\n \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n}";
    }

    @Override
    public final void refreshView() {
        // Caches the button and claim view that showProductItems uses later, so it must run before
        // that callback.
        setContentView(R.layout.activity_suggest_remove_ads);
        ((TextView) findViewById(R.id.tv_desc)).setText(Html.fromHtml(getString(R.string.desc_start_free_trial_no_color)));
        this.tryButton = (Button) findViewById(R.id.btn_try);
        ((ImageView) findViewById(com.ironsource.sdk.mediation.R.id.iv_close)).setOnClickListener(new CloseClickListener(this, 0));
        this.tryButton.setOnClickListener(new ActionClickListener(this, 21));
        this.claimTextView = (TextView) findViewById(R.id.tv_claim);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Users already in a trial period are never sent on to the sale screen.
        if (!AppLicenseController.isInTrialPeriod(this)) {
            SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            // The default of true covers missing preferences and a key never written, so the sale
            // screen follows the first time; SuggestOneSaleActivity.onCreate writes false, which
            // stops this hand-over.
            boolean z = true;
            if (sharedPreferences != null) {
                z = sharedPreferences.getBoolean("shud_show_suggest_one_off_sale", true);
            }
            if (z) {
                SuggestOneSaleActivity.start(this);
            }
        }
    }

    @Override
    public final void showProductItems(List<ProductItem> list, PurchaseInfo purchaseInfo) {
        if (list != null && !list.isEmpty()) {
            ProductItem item = list.get(0);
            this.productItem = item;
            // A null first item, or one without trial support, gets the plain free-trial label; a
            // trial item with zero days keeps the button's current text.
            if (item != null && item.supportsFreeTrial()) {
                PriceInfo priceInfo = this.productItem.getPriceInfo();
                BillingPeriod period = this.productItem.getBillingPeriod();
                int trialDays = this.productItem.getFreeTrialDays();
                if (trialDays > 0) {
                    String daysTrial = getString(R.string.days_trial, Integer.valueOf(trialDays));
                    String afterTrial = getString(R.string.after_trial, PriceTextHelper.formatPrice(this, period, priceInfo.priceText));
                    // Example: an afterTrial string 20 characters long puts indexes 0 to 19 in the
                    // large bold span, and the newline plus the days text, from index 20 to the
                    // end, in the small dimmed span.
                    String e = TextConcat.concat(afterTrial, "\n", daysTrial);
                    this.tryButton.setText(e);
                    // Price line large and bold, trial line small and dimmed.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.tryButton.getText().toString());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.disable_mask));
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, afterTrial.length(), 33);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), afterTrial.length(), e.length(), 33);
                    spannableStringBuilder.setSpan(foregroundColorSpan, afterTrial.length(), e.length(), 18);
                    spannableStringBuilder.setSpan(new StyleSpan(1), 0, afterTrial.length(), 33);
                    this.tryButton.setText(spannableStringBuilder);
                }
            } else {
                this.tryButton.setText(R.string.try_for_free);
            }
            // The claim text is looked up for any non-empty list, including the branch without a
            // trial.
            String claimText = PriceTextHelper.getClaimText(this, this.productItem);
            if (!TextUtils.isEmpty(claimText)) {
                this.claimTextView.setVisibility(View.VISIBLE);
                this.claimTextView.setText(claimText);
                return;
            }
            this.claimTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            // Recorded as soon as the screen is created, whether or not a purchase follows.
            edit.putBoolean("should_show_suggest_remove_ads", false);
            edit.apply();
        }
        ScreenUtils.setWindowColor(getWindow(), ColorUtils.getColor(this, R.color.transparent_black));
    }
}
