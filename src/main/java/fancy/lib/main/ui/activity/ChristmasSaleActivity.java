/*
 * Shows a discounted subscription offer built from a product-list JSON. That JSON comes from
 * remote config, stored URL-encoded, or falls back to a built-in single yearly subscription.
 * refreshView inflates the layout and fills the view fields that showLoadingView, showPriceView
 * and bindProducts later use, so it must run before them. bindProducts puts the recommended
 * product on screen: its price, a struck-through pre-discount price, a discount badge, and a trial
 * or upgrade button. Back presses open ExitDiscountDialogFragment instead of closing the screen,
 * and opens not coming from a notification record their time in the "main" preferences.
 */
package fancy.lib.main.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.core2.RemoteConfig;

import app.ui2.ConfirmDialogClickListener;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ClickDispatcher;

import mvp.PresenterBinding;

import pricing.PriceFormatter;

import product.PriceCurrency;
import billing.PriceInfo;
import billing.ProductItem;
import product.ProductList;

import app.license.dialog.BasePurchaseActivity;

import contract.LicenseUpgradeContract;

import utils.ScreenUtils;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;
import java.util.Objects;

@PresenterBinding(LicenseUpgradePresenter.class)
public class ChristmasSaleActivity extends BasePurchaseActivity<LicenseUpgradeContract> {
    public TextView discountText;
    public TextView priceText;
    public TextView originalPriceText;
    public FlashButton tryButton;

    /**
     * Placeholder shown while prices load; showLoadingView and showPriceView toggle it against the
     * price views.
     */
    public View loadingPriceView;
    public View discountNumberLayout;
    public TextView claimText;

    /**
     * Product whose price is on screen; it stays null until bindProducts receives a non-empty
     * list.
     */
    public ProductItem selectedProduct = null;

    /**
     * The flag travels as an extra that onCreate reads; passing true skips recording the show
     * time.
     */
    public static void launch(Context context, boolean isJumpFromNotification) {
        Intent intent = new Intent(context, ChristmasSaleActivity.class);
        intent.putExtra("intent_key_jump_from_notification", isJumpFromNotification);

        if (!(context instanceof Activity)) {
            //非 Activity 的 Context 启动 Activity，需要 FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reveals the prices and hides the loading placeholder, the inverse of showLoadingView.
     */
    @Override
    public final void showPriceView() {
        discountNumberLayout.setVisibility(View.VISIBLE);
        priceText.setVisibility(View.VISIBLE);
        originalPriceText.setVisibility(View.VISIBLE);
        loadingPriceView.setVisibility(View.GONE);
    }

    /**
     * The price texts go INVISIBLE so they keep their layout space, while the discount layout goes
     * GONE and frees its space.
     */
    @Override
    public final void showLoadingView() {
        discountNumberLayout.setVisibility(View.GONE);
        priceText.setVisibility(View.INVISIBLE);
        originalPriceText.setVisibility(View.INVISIBLE);
        loadingPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public final String getScreenName() {
        return "ChristmasSale";
    }

    /**
     * An empty or missing remote value falls back to the built-in JSON, whose single yearly
     * subscription item is also the recommended one; a present value is URL-decoded before use.
     */
    @Override
    public final String getSkuListJson() {
        String productItemsStr = RemoteConfig.getInstance().getString("PlayIabChristmasProductItems", null);
        if (TextUtils.isEmpty(productItemsStr)) {
            productItemsStr = "{\n \"iab_product_items\": [\n  {\n   \"iab_item_type\": \"subs\",\n   \"product_item_id\": \"subs.vip.1y.04\",\n   \"subscription_period\": \"1y\"\n  }\n ],\n \"recommended_iab_item_id\": \"subs.vip.1y.04\"\n}";
        } else {
            productItemsStr = URLDecoder.decode(productItemsStr);
        }
        return productItemsStr;
    }

    /**
     * Every view field is bound here, and showLoadingView, showPriceView and bindProducts
     * dereference those fields, so this must have run first.
     */
    @Override
    public final void refreshView() {
        setContentView(R.layout.activity_christmas_sale);
        discountNumberLayout = findViewById(R.id.ll_discount_number);
        priceText = findViewById(R.id.tv_price);
        discountText = findViewById(R.id.tv_discount);
        originalPriceText = findViewById(R.id.tv_original_price);
        // The original price is drawn struck through by setting the flag on the text view's paint.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        claimText = findViewById(R.id.tv_claim);
        ImageView ivClose = findViewById(R.id.iv_close);
        // The close icon finishes directly, unlike back, which only opens the exit dialog.
        ivClose.setOnClickListener(v -> finish());

        tryButton = findViewById(R.id.btn_try);
        tryButton.setFlashEnabled(true);
        tryButton.setOnClickListener(new ClickDispatcher(this, 28));

        loadingPriceView = findViewById(R.id.v_loading_price);
    }

    /**
     * A null or empty list returns at once, leaving the views untouched and selectedProduct as it
     * was.
     */
    @Override
    public final void bindProducts(List<ProductItem> products, ProductList productList) {
        if (products == null || products.isEmpty()) {
            return;
        }
        // productList.recommendedIndex must be a valid index into products.
        selectedProduct = products.get(productList.recommendedIndex); // 默认选择推荐的 item

        PriceInfo subsSkuInfo = selectedProduct.getPriceInfo();
        Format df = new DecimalFormat("0.00");
        PriceCurrency currency = selectedProduct.getCurrency();

        //set spend money
        String priceText = PriceFormatter.formatPrice(this, currency, subsSkuInfo.formattedPrice);
        this.priceText.setText(priceText);


        // Fallback rate when the product carries no discount: 0.2 held as a double, so the badge
        // shows -20%.
        double defaultDiscountRate = 0.20000000298023224d;
        double discountRate = selectedProduct.discountRate;
        if (!selectedProduct.hasDiscount()) {
            discountRate = defaultDiscountRate;
        }
        // The cast truncates rather than rounds: a rate of 0.335 gives 33.5, shown as 33.
        int displayDiscountNumberRate = (int) (discountRate * 100);

        //set discount message
        discountText.setText(String.format("-%s%%", displayDiscountNumberRate));

        //set original price
        Double originalPrice = subsSkuInfo.priceValue / (1d - discountRate);
        // Price is back-computed as price / (1 - rate): 9.99 at rate 0.2 gives 12.4875, formatted
        // to two decimals as 12.49 after the currency symbol.
        String originalPriceString = PriceFormatter.formatPrice(this, currency, subsSkuInfo.getCurrencySymbol() + df.format(originalPrice));
        originalPriceText.setText(originalPriceString);

        //show try button or upgrade now button depending on trial config
        if (selectedProduct != null && selectedProduct.isTrialEnabled()) {
            // With the trial enabled but zero or negative days, the button keeps whatever text it
            // already had.
            int displayTrialDays = selectedProduct.getTrialDays();
            if (displayTrialDays > 0) {
                String tryTimesText = getString(R.string.days_trial, displayTrialDays);
                // The button text has two lines: the trial days, then the price line after a
                // newline.
                tryTimesText = tryTimesText.concat("\n").concat(getString(R.string.desc_price_trail, PriceFormatter.formatPrice(this, currency, subsSkuInfo.formattedPrice)));
                tryButton.setText(tryTimesText);
                // 设置样式
                SpannableStringBuilder ssb = new SpannableStringBuilder(tryButton.getText().toString());
                // The first line, measured by rebuilding the days_trial string, gets 18dp;
                // everything from the newline on gets 10dp. The spans go on a plain-text copy of
                // the button text.
                ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, (getString(R.string.days_trial, displayTrialDays)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(10, true), (getString(R.string.days_trial, displayTrialDays)).length(), tryTimesText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置加粗的 Span
                ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, (getString(R.string.days_trial, displayTrialDays)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tryButton.setText(ssb);
            }
        } else {
            tryButton.setText(getString(R.string.upgrade_now));
        }

        //set claim text
        String claimString = PriceFormatter.getClaimText(this, selectedProduct);
        // Without claim text the view goes INVISIBLE rather than GONE, so the layout keeps its
        // space.
        if (!TextUtils.isEmpty(claimString)) {
            claimText.setVisibility(View.VISIBLE);
            claimText.setText(claimString);
        } else {
            claimText.setVisibility(View.INVISIBLE);
        }
    }

    public static final int defaultCode;
    static {
        defaultCode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColor(getWindow(), -1749964);
        ScreenUtils.setLightStatusBar(getWindow(), false);
        // The callback is enabled and tied to this activity's lifecycle; it consumes every back
        // press, so back never finishes the activity by itself.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                //拦截回退事件 不要关闭 activity
                new ExitDiscountDialogFragment().showSafely(ChristmasSaleActivity.this, "ConfirmExitDiscountDialogFragment");
            }
        });
        // A missing intent, or a true jump-from-notification extra, skips recording. Only other
        // opens store the current time under last_show_christmas_sale_time.
        Intent intent = getIntent();
        if (intent != null) {
            if (!intent.getBooleanExtra("intent_key_jump_from_notification", false)) {
                //记录非通知栏触发时的展示时间
                long currentTime = System.currentTimeMillis();
                SharedPreferences sharedPreferences = this.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putLong("last_show_christmas_sale_time", currentTime);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Exit confirmation shown on back, typed to ChristmasSaleActivity as its host.
     */
    public static class ExitDiscountDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ChristmasSaleActivity> {
        public static final int defaultCode;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(this.getActivity());
            builder.setTitle(R.string.dialog_title_exit_christmas_discount);
            builder.setMessage(R.string.dialog_msg_exit_christmas_discount);
            // Not now carries no click listener of its own.
            builder.setPositiveButton(R.string.not_now, null, true);
            builder.setNegativeButton(R.string.give_up, new ConfirmDialogClickListener(this, 5));
            return builder.create();
        }

        /**
         * The negative button is recolored here because an AlertDialog's buttons exist only once
         * super.onStart has shown the dialog.
         */
        @Override
        public final void onStart() {
            super.onStart();
            Context context = this.getContext();
            if (context != null) {
                Dialog dialog = this.getDialog();
                Objects.requireNonNull(dialog);
                AlertDialog alertDialog = (AlertDialog)dialog;
                // -2 is DialogInterface.BUTTON_NEGATIVE, the give-up button set in onCreateDialog.
                alertDialog.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            }
        }

        static {
            defaultCode = 0;
        }
    }
}
