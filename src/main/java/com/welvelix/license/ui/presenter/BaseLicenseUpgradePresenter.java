/*
 * Loads the upgrade screen's products from a JSON sku config, asks PurchaseTracking for their
 * store details and then for the user's subs and inapp purchases, and hands all of it to the view;
 * it also starts a purchase and reads the license again afterwards. Control runs from loadSkus to
 * SkuQuery.onParams, which fills each item's productInfo and queries purchases, and then to
 * showProducts. productItems is the shared state: purchaseProduct finds the item to buy there, so
 * a load must have finished first. Each step returns early when no view is attached, and pro
 * status comes only from LicenseManager.isPro.
 */
package com.welvelix.license.ui.presenter;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import billing.BillingError;
import billing.BillingPeriod;
import billing.ProductInfo;
import billing.ProductItem;
import billing.PurchaseInfo;
import billing.PurchaseTracking;
import billing.Sku;
import billing.SkuSelection;

import contract.LicenseUpgradeContract;

import license.LicenseManager;
import license.LicenseSkuLoadFailureListener;
import license.SkuCallbackBase;
import licenseui.LicenseUpgradeView;

import logging.Logger2;

import mvp.PresenterBase;

import product.ProductList;

import products.ProductQuery;

import tracking.PurchaseParamsCallback;

/**
 * Drives a license upgrade screen: reads the products of its sku config, asks the store for their
 * prices and for the user's purchases, buys one, and checks the license again. Buying never grants
 * the license here: LicenseManager keeps it as it knows it.
 */
public abstract class BaseLicenseUpgradePresenter extends PresenterBase<LicenseUpgradeView> implements LicenseUpgradeContract {
    public static final Logger2 logger = Logger2.forClass(BaseLicenseUpgradePresenter.class);

    /** The products of the last sku config loaded. */
    public List<ProductItem> productItems = new ArrayList<>();

    /**
     * A user who is already pro sees the upgraded state and no query is made. Otherwise every
     * entry of iab_product_items must hold product_item_id and iab_item_type. A missing field
     * throws, the error goes to the load failure listener with this retry flag, and productItems
     * is left as it was.
     */
    @Override
    public void loadSkus(String skuListJson, boolean retry) {
        LicenseUpgradeView view = this.view;
        if (view == null) {
            return;
        }
        if (LicenseManager.getInstance().isPro()) {
            view.showUpgraded();
            return;
        }
        view.showLoadingPrice();
        List<ProductItem> items = new ArrayList<>();
        List<String> subsIds = new ArrayList<>();
        List<String> inappIds = new ArrayList<>();
        int recommendedIndex = 0;
        try {
            JSONObject config = new JSONObject(skuListJson);
            JSONArray array = config.getJSONArray("iab_product_items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String productId = item.getString("product_item_id");
                String itemType = item.getString("iab_item_type");
                // Periods are written as "1m" or "1y"; the store writes "P1M" or "P1Y".
                BillingPeriod period = BillingPeriod.parse("P" + item.optString("subscription_period").toUpperCase(Locale.US));
                // When the optional fields are absent, they default to no free trial, zero trial
                // days and zero discount.
                items.add(new ProductItem(productId, itemType, period, item.optBoolean("support_free_trial"),
                        item.optInt("free_trial_days"), item.optDouble("discount_percent", 0)));
                (("subs".equals(itemType)) ? subsIds : inappIds).add(productId);
                // The index is the entry's position in iab_product_items; with no match it stays
                // 0, the first product.
                if (productId.equals(config.optString("recommended_iab_item_id"))) {
                    recommendedIndex = i;
                }
            }
        } catch (JSONException e) {
            logger.error("Invalid sku list config", e);
            new LicenseSkuLoadFailureListener(this, retry).onSkuLoadFailed(BillingError.OTHER);
            return;
        }
        // The list is replaced only once the whole config has parsed, so a failed parse never
        // leaves a partial list.
        productItems = items;
        List<ProductQuery> queries = new ArrayList<>();
        // There is one query for each store type that has ids and none for an empty type; for
        // example, two subs entries and one inapp entry give two queries.
        if (!subsIds.isEmpty()) {
            queries.add(new ProductQuery("subs", subsIds));
        }
        if (!inappIds.isEmpty()) {
            queries.add(new ProductQuery("inapp", inappIds));
        }
        // SkuQuery gets the same list just stored in productItems, so the store details it writes
        // in are what purchaseProduct later reads.
        PurchaseTracking.getInstance().queryProductDetails(queries, new SkuQuery(this, retry, items, recommendedIndex));
    }

    /** Shows the products with their prices and what the user already owns. */
    public void showProducts(List<ProductItem> items, int recommendedIndex, List<?> purchases) {
        LicenseUpgradeView view = this.view;
        if (view == null) {
            return;
        }
        // A purchase can cover several products, so the ids of all of them are gathered.
        List<String> ownedIds = new ArrayList<>();
        for (Object purchase : purchases) {
            ownedIds.addAll(((Purchase) purchase).getProducts());
        }
        List<Sku> skus = new ArrayList<>();
        for (ProductItem item : items) {
            // An item the store gave no price info for is listed with an empty price text.
            skus.add(new Sku(item.productId, item.getPriceInfo() == null ? "" : item.getPriceInfo().priceText, item.getFreeTrialDays()));
        }
        // The same selection object goes to both the product list and the sku list, so both get
        // the same recommended index.
        SkuSelection selection = new SkuSelection(recommendedIndex);
        view.hideLoadingPrice();
        // Each screen shows the products under the name it overrides.
        view.showProductItems(items, selection);
        view.showProductItems(items, new PurchaseInfo(ownedIds));
        view.bindProducts(items, new ProductList(items, recommendedIndex));
        view.showSkuList(skus, selection);
    }

    /**
     * The product may be a ProductItem from productItems itself or a Sku matched by id; if several
     * match, the last one is used. Without a match, or without store details, the view shows a
     * failed payment and the store is never called.
     */
    @Override
    public void purchaseProduct(Object product) {
        LicenseUpgradeView view = this.view;
        if (view == null || product == null) {
            return;
        }
        ProductItem item = null;
        for (ProductItem candidate : productItems) {
            if (candidate == product || (product instanceof Sku && candidate.productId.equals(((Sku) product).id))) {
                item = candidate;
            }
        }
        if (item == null || item.productInfo == null) {
            logger.error("No store details to buy " + product, null);
            view.showPayFailed();
            return;
        }
        view.showPreparingPurchase();
        // The view's context is cast to Activity, so the view must be hosted in one.
        PurchaseTracking.getInstance().purchase((Activity) view.getContext(), item.productId, item.productInfo,
                view.getScene(), new PurchaseTracking.PurchaseCallback() {
                    // The view may be gone by the time the store answers, so the presenter's
                    // current view is read again here.
                    @Override
                    public void onError(int errorCode) {
                        logger.error("Purchase ended without payment, response code " + errorCode, null);
                        LicenseUpgradeView current = BaseLicenseUpgradePresenter.this.view;
                        if (current != null) {
                            current.dismissPreparingPurchase();
                            current.showPayFailed();
                        }
                    }

                    @Override
                    public void onPurchased(Object purchase) {
                        // The licence is read again; only the licence check can grant it.
                        LicenseUpgradeView current = BaseLicenseUpgradePresenter.this.view;
                        if (current != null) {
                            current.dismissPreparingPurchase();
                            // reload(true) shows the refreshing state and then either the upgraded
                            // screen or the no-pro message.
                            reload(true);
                        }
                    }
                });
    }

    /**
     * isPro is read at once, so the refreshing state is shown and dismissed within the same call.
     * With showResult false, a non-pro result changes nothing on screen; with true, it shows the
     * no-pro message.
     */
    @Override
    public void reload(boolean showResult) {
        LicenseUpgradeView view = this.view;
        if (view == null) {
            return;
        }
        if (showResult) {
            view.showRefreshingLicense();
        }
        boolean pro = LicenseManager.getInstance().isPro();
        if (showResult) {
            view.dismissRefreshingLicense();
        }
        if (pro) {
            view.showUpgraded();
        } else if (showResult) {
            view.showNoProPurchased();
        }
    }

    /**
     * Hears the store's details of a screen's products, then asks for the user's purchases; a
     * failed query reaches the load failure listener it was made with.
     */
    public static final class SkuQuery extends SkuCallbackBase implements PurchaseTracking.QueryCallback, PurchaseParamsCallback {
        public final BaseLicenseUpgradePresenter presenter;
        public final List<ProductItem> items;
        public final int recommendedIndex;

        /**
         * The retry flag reaches only the failure listener, and that listener is passed to
         * SkuCallbackBase.
         */
        public SkuQuery(BaseLicenseUpgradePresenter presenter, boolean retry, List<ProductItem> items, int recommendedIndex) {
            super(new LicenseSkuLoadFailureListener(presenter, retry));
            this.presenter = presenter;
            this.items = items;
            this.recommendedIndex = recommendedIndex;
        }

        /**
         * params maps each product id to its store details. An item whose id is absent gets a null
         * productInfo, so purchaseProduct refuses to buy it.
         */
        @Override
        public void onParams(HashMap params) {
            for (ProductItem item : items) {
                item.productInfo = (ProductInfo) params.get(item.productId);
            }
            PurchaseTracking tracking = PurchaseTracking.getInstance();
            // Subs are queried first and inapp inside that callback. showProducts therefore runs
            // once, after both lists arrive, with subs listed before inapps.
            tracking.queryPurchases("subs", (subsResult, subs) -> tracking.queryPurchases("inapp", (inappResult, inapps) -> {
                List<Object> purchases = new ArrayList<>(subs);
                purchases.addAll(inapps);
                presenter.showProducts(items, recommendedIndex, purchases);
            }));
        }
    }
}
