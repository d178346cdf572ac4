package billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.IapRevenueData;
import errors.BillingErrorCode;
import logging.Logger2;
import types.Category;

/**
 * The state of in-app purchases: the product details loaded from the store, the purchase and
 * query callbacks still waiting for their results, and the params tracked with purchases. Billing
 * work runs one task at a time on its own thread.
 */
public final class PurchaseTracking {
    public static final Logger2 LOG = Logger2.forClass(PurchaseTracking.class);
    public static final Logger2 logger = LOG;
    public static final PurchaseTracking INSTANCE = new PurchaseTracking();
    public static final PurchaseTracking instance = INSTANCE;

    /** Purchase callbacks by the product id being bought. */
    public final HashMap<String, PurchaseCallback> payCallbacks = new HashMap<>();
    /** The scene each product id was bought from. */
    public final HashMap<String, String> productSources = new HashMap<>();
    public final HashMap<String, ProductInfo> productInfoMap = new HashMap<>();
    /** The product details loaded, under the names the purchase and query callbacks read. */
    public final HashMap<String, ProductInfo> productDetailsMap = productInfoMap;
    public final HashMap params = productInfoMap;
    public final ArrayList<PendingCallback> pendingCallbacks = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final purchases.BillingClient billingClient = new purchases.BillingClient();
    /** Hears how each purchase flow ended (onPurchaseResult reads no kind). */
    public final app.callback.CallbackDispatcher purchasesUpdatedListener = new app.callback.CallbackDispatcher(this, 0);

    public static PurchaseTracking getInstance() {
        return INSTANCE;
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    /** Asks the store for the details of the products of each query in turn; see below. */
    public void queryProductDetails(java.util.List<products.ProductQuery> queries, QueryCallback queryCallback) {
        ArrayList<products.ProductQuery> pendingQueries = new ArrayList<>(queries);
        queryProductDetailsAsyncInternal(pendingQueries.remove(0), pendingQueries, new ArrayList(), new HashMap(),
                queryCallback);
    }

    /**
     * Asks the store for the details of query's products. The answer goes to a
     * ConsentInfoUpdateListener, which runs the pending queries in turn and then queryCallback.
     */
    public void queryProductDetailsAsyncInternal(products.ProductQuery query, java.util.List pendingQueries,
                                                 java.util.List productDetailsList, java.util.Map preferredOfferIds,
                                                 QueryCallback queryCallback) {
        consent.ConsentInfoUpdateListener listener = new consent.ConsentInfoUpdateListener(this, queryCallback,
                productDetailsList, pendingQueries, preferredOfferIds);
        billingClient.queryProductDetailsAsync(query, listener::onProductDetailsResponse);
    }

    /** Asks the store for the user's purchases of the product type ("subs" or "inapp"). */
    public void queryPurchases(String productType, ResponseListener listener) {
        billingClient.queryPurchasesAsync(productType, listener);
    }

    /**
     * Starts the store's purchase flow for the product; callback hears how it ended, through
     * purchasesUpdatedListener.
     */
    public void purchase(android.app.Activity activity, String productId, ProductInfo info, String scene,
                         PurchaseCallback callback) {
        payCallbacks.put(productId, callback);
        productSources.put(productId, scene);
        billingClient.launchBillingFlow(activity, info.productDetails, info.offer == null ? null : info.offer.offerToken,
                purchasesUpdatedListener);
    }

    /**
     * The revenue of a purchase of the product: nothing for a free trial, the introductory price
     * for a discount offer, else the price.
     */
    public static IapRevenueData buildRevenueData(String skuId, ProductInfo info, String scene, Object purchase) {
        double revenue = info.price.value;
        double estimate = info.hasFreeTrial ? 0 : info.hasIntroPrice && info.introPrice != null ? info.introPrice.value : revenue;
        String iapType = info.productDetails != null ? info.productDetails.productType : null;
        return new IapRevenueData(info.price.currencyCode, revenue, skuId, iapType, scene, info.hasFreeTrial,
                info.hasIntroPrice, estimate, purchase);
    }

    public interface ProductQueryCallback {
        default void onError(int errorCode) {
        }
    }

    public interface PurchaseCallback extends ProductQueryCallback {
        default void onError(BillingErrorCode errorCode) {
        }

        /** The store confirmed the purchase (or, for a waiting callback, what it entitles to). */
        default void onPurchased(Object purchase) {
        }
    }

    /** Waits for the store connection; on a timeout it gets the purchase error. */
    public interface PendingCallback extends PurchaseCallback {
    }

    public interface UpgradeCallback {
        default void onUpgrade(Category category) {
        }
    }

    public interface ParamsCallback {
    }

    public interface QueryCallback extends ParamsCallback {
    }

    public interface SkuQueryCallback {
    }

    public interface ConsumeCallback {
        void onAcknowledged(String purchaseToken, boolean acknowledged);
    }

    public interface Listener {
    }
}
