/*
 * Shows a one-time discounted subscription offer on top of the purchase flow of
 * BasePurchaseActivity. The product list comes from getSkuListJson, which returns either a
 * URL-encoded remote config value or a built-in single-product default, and the overridden
 * callbacks switch the loading views and fill in the prices. refreshView inflates the layout and
 * caches every view, so it has to run before showLoadingPrice, hideLoadingPrice or
 * showProductItems touch them. onCreate sets the "main" preference flag that
 * SuggestRemoveAdsActivity checks before launching this screen to false, and disables system back.
 */
package fancy.lib.main.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import billing.BillingPeriod;
import billing.PriceInfo;
import billing.ProductItem;
import billing.PurchaseInfo;
import compat.ColorUtils;
import app.core2.RemoteConfig;
import contract.LicenseUpgradeContract;
import app.dialog.DialogClickListener;
import app.handlers.ActionClickListener2;
import app.handlers.SecurityQuestionBackListener;
import logging.Logger2;
import mvp.PresenterBinding;
import pricing.PriceTextHelper;
import app.license.dialog.BasePurchaseActivity;
import utils.ScreenUtils;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.List;

@PresenterBinding(LicenseUpgradePresenter.class)
public class SuggestOneSaleActivity extends BasePurchaseActivity<LicenseUpgradeContract> {
    /**
     * Holds the first item passed to showProductItems; it stays null until a non-empty list
     * arrives.
     */
    public ProductItem productItem = null;
    public TextView discountTextView;
    public FlashButton tryButton;
    public TextView claimTextView;
    public TextView priceTextView;
    public TextView originalPriceTextView;
    public View discountNumberView;
    public View loadingPriceView;

    static {
        // Forces initialization of the logger class.
        String tag = Logger2.TAG;
    }

    /**
     * Confirmation dialog with a continue button that has no listener and a give-up button handled
     * by DialogClickListener.
     */
    public static class ExitOfferDialog extends ThinkDialogFragment.ActivityDialogFragment<SuggestOneSaleActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.ThinkDialogBuilder thinkDialogBuilder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            thinkDialogBuilder.setTitle(R.string.dialog_title_exit_one_time_offer);
            thinkDialogBuilder.setMessage(R.string.dialog_msg_exit_one_time_offer);
            thinkDialogBuilder.setPositiveButton(R.string.th_continue, null, true);
            thinkDialogBuilder.setNegativeButton(R.string.give_up, new DialogClickListener(this, 6));
            return thinkDialogBuilder.create();
        }

        /**
         * An AlertDialog's buttons exist only after the dialog is shown, so the negative button is
         * recolored here rather than in onCreateDialog; a null context means the fragment is
         * detached and the step is skipped.
         */
        @Override
        public final void onStart() {
            super.onStart();
            Context context = getContext();
            if (context != null) {
                ((AlertDialog) getDialog()).getButton(-2).setTextColor(ColorUtils.getColor(context, R.color.th_text_gray));
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SuggestOneSaleActivity.class);
        // A non-Activity context gets an extra launch flag on the intent, while an Activity caller
        // instead has its transition animation turned off.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        } else {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        context.startActivity(intent);
    }

    /**
     * Reverses showLoadingPrice: the discount number and both price views come back and the
     * loading view is removed.
     */
    @Override
    public final void hideLoadingPrice() {
        this.discountNumberView.setVisibility(View.VISIBLE);
        this.priceTextView.setVisibility(View.VISIBLE);
        this.originalPriceTextView.setVisibility(View.VISIBLE);
        this.loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public final void showLoadingPrice() {
        this.discountNumberView.setVisibility(View.GONE);
        // INVISIBLE, so the price views keep their layout space while loading.
        this.priceTextView.setVisibility(View.INVISIBLE);
        this.originalPriceTextView.setVisibility(View.INVISIBLE);
        this.loadingPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public final String getSource() {
        return "SuggestOneSale";
    }

    @Override
    public final String getSkuListJson() {
        // The remote value is URL-encoded JSON; if it is missing or empty, the built-in default is
        // used, which lists one yearly subscription without a free trial, with a discount_percent
        // of 0.75, and marks it as recommended.
        String l = RemoteConfig.getInstance().getString("PlayIabOneSaleProductItems", null);
        if (!TextUtils.isEmpty(l)) {
            // The one-argument URLDecoder.decode uses the platform default charset and also turns
            // plus signs into spaces.
            return URLDecoder.decode(l);
        }
        return "{\n \"iab_product_items\": [\n  {\n   \"iab_item_type\": \"subs\",\n   \"product_item_id\": \"subs.vip.1y.05\",\n   \"subscription_period\": \"1y\",\n   \"support_free_trial\": false,\n   \"discount_percent\": 0.75\n  }\n ],\n \"recommended_iab_item_id\": \"subs.vip.1y.05\"\n}";
    }

    @Override
    public final void refreshView() {
        // Every view field is assigned here; the other callbacks dereference them without null
        // checks.
        setContentView(R.layout.activity_suggest_one_sale);
        this.discountTextView = (TextView) findViewById(R.id.tv_discount);
        this.tryButton = (FlashButton) findViewById(R.id.btn_try);
        this.discountNumberView = findViewById(R.id.ll_discount_number);
        this.loadingPriceView = findViewById(R.id.v_loading_price);
        findViewById(com.ironsource.sdk.mediation.R.id.iv_close).setOnClickListener(new SecurityQuestionBackListener(this, 27));
        this.tryButton.setFlashEnabled(true);
        this.tryButton.setOnClickListener(new ActionClickListener2(this, 18));
        this.claimTextView = (TextView) findViewById(R.id.tv_claim);
        this.priceTextView = (TextView) findViewById(R.id.tv_price);
        TextView textView = (TextView) findViewById(R.id.tv_original_price);
        this.originalPriceTextView = textView;
        textView.getPaint().setFlags(16);
    }

    @Override
    public final void finish() {
        // Disabling the transition after super.finish makes the screen close without an exit
        // animation, matching the zero transition set when it opens.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void showProductItems(List<ProductItem> list, PurchaseInfo purchaseInfo) {
        // The button becomes visible even when the list is empty or its first item is null; in
        // those cases the price views keep whatever they showed before.
        this.tryButton.setVisibility(View.VISIBLE);
        if (list != null && !list.isEmpty()) {
            // Only the first item is used; any others are ignored.
            ProductItem item = list.get(0);
            this.productItem = item;
            if (item != null) {
                PriceInfo priceInfo = item.getPriceInfo();
                BillingPeriod period = this.productItem.getBillingPeriod();
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                this.priceTextView.setText(PriceTextHelper.formatPrice(this, period, priceInfo.priceText));
                ProductItem current = this.productItem;
                double discount = current.discountRate;
                // If the product has no discount, 20% is assumed, so an original price can still
                // be shown.
                if (!current.hasDiscount()) {
                    discount = 0.2f;
                }
                // The badge shows the discount as a truncated whole number: 0.75 gives -75, and
                // the 0.2 fallback gives -20.
                this.discountTextView.setText(String.format("-%s", Integer.valueOf((int) (100.0d * discount))));
                // The original price is rebuilt as price / (1 - discount) with two decimals and
                // the currency in front: 4.99 at 0.75 gives 4.99 / 0.25 = 19.96, and 7.99 at the
                // 0.2 fallback gives 9.9875, shown as 9.99.
                this.originalPriceTextView.setText(PriceTextHelper.formatPrice(this, period, priceInfo.getCurrency() + decimalFormat.format(priceInfo.priceValue / (1.0d - discount))));
                String claimText = PriceTextHelper.getClaimText(this, this.productItem);
                // An empty claim text hides the claim line with INVISIBLE, so it keeps its layout
                // space.
                if (!TextUtils.isEmpty(claimText)) {
                    this.claimTextView.setVisibility(View.VISIBLE);
                    this.claimTextView.setText(claimText);
                    return;
                }
                this.claimTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate so the opening transition is suppressed, as start also does
        // for Activity callers.
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            // Once this is false, SuggestRemoveAdsActivity.finish no longer launches this screen.
            edit.putBoolean("shud_show_suggest_one_off_sale", false);
            edit.apply();
        }
        ScreenUtils.setStatusBarColor(getWindow(), ColorUtils.getColor(this, R.color.license_upgrade_background));
        // The callback is tied to this activity's lifecycle; while enabled it consumes system back
        // presses, which then do nothing.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true));
    }
}
