/*
 * Holds five untyped references and gives them one of two meanings, depending on which method is
 * invoked. As a UMP consent-info success listener, they are the timeout Handler,
 * ConsentInformation, Activity, TimeoutState and success Runnable passed by UmpManager.requestUmp.
 * For a Play Billing product details response, they are the PurchaseTracking instance, its query
 * callback, the accumulated details list, the queue of pending queries and the map of preferred
 * offer ids. The billing path chains product queries one at a time, and once the queue is empty it
 * turns every accumulated ProductDetails into a ProductInfo in the tracker's productInfoMap before
 * posting a completion task. The consent path cancels the pending timeout, caches the latest
 * consent status and runs the success callback unless the shared TimeoutState is marked timed out.
 */
package consent;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import billing.PurchaseTracking;

import app.actions.TaskRunnable;

import codes.ConsentStatusCodes;

import common.EventBus;
import logging.Logger2;

import billing.BillingPeriod;
import billing.OfferInfo;
import billing.Price;
import billing.ProductInfo;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.gx_2;

import products.ProductDetails;
import products.ProductQuery;

import java.util.List;
import java.util.Map;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Each field is cast inside whichever callback runs, so the constructor arguments must be
     * given in the order that method expects; a mismatch fails with a ClassCastException only when
     * the callback fires.
     */
    public final Object handler;
    public final Object consentInformation;
    public final Object activity;
    public final Object state;

    public final Object callback;

    public ConsentInfoUpdateListener(
            Object handler,
            Object consentInformation,
            Object activity,
            Object state,
            Object callback) {
        this.handler = handler;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Called once per query batch; the list, queue and preference map handed on to
     * queryProductDetailsAsyncInternal below are the same objects this listener holds, so results
     * accumulate across the chain.
     */
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        PurchaseTracking tracking = (PurchaseTracking) handler;
        PurchaseTracking.QueryCallback queryCallback = (PurchaseTracking.QueryCallback) consentInformation;
        List productDetailsList = (List) activity;
        List pendingQueries = (List) state;
        Map preferredOfferIds = (Map) callback;
        int responseCode = billingResult.getResponseCode();
        Logger2 logger = PurchaseTracking.logger;
        // Any code other than 0 (BillingResponseCode.OK) ends the whole chain: products gathered
        // from earlier batches are not converted and nothing is written to productInfoMap.
        if (responseCode != 0) {
            logger.error("responseCode is not OK, is " + responseCode + ", message:" + billingResult.getDebugMessage(), null);
            EventBus.post(new gx_2(queryCallback, 7));
            return;
        }

        logger.info("==> call queryProductDetailsAsyncInternal method, productDetailsList :" + list);
        // This batch is added before the queue is checked, so the final pass sees products from
        // every batch.
        productDetailsList.addAll(list);
        if (!pendingQueries.isEmpty()) {
            // query the remaining products one by one
            ProductQuery query = (ProductQuery) pendingQueries.get(0);
            // Removing the head before the next call shrinks the queue each round, so the chain
            // ends once it is empty; e.g. three queued queries lead to three more responses before
            // conversion starts.
            pendingQueries.remove(0);
            tracking.queryProductDetailsAsyncInternal(query, pendingQueries, productDetailsList, preferredOfferIds,
                    queryCallback);
            return;
        }

        // Runs only after the last batch; each product resolves to one ProductInfo or null, and
        // the labeled blocks resolve and noOffer let inner branches jump straight to the store
        // step with that result.
        for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
            String productId = productDetails.productId;
            String preferredOfferId = (String) preferredOfferIds.get(productId);
            ProductInfo productInfo;
            resolve:
            {
                // The type is compared case-insensitively against "subs"; every other type goes to
                // the one-time branch.
                if (productDetails.productType.equalsIgnoreCase("subs")) {
                    List offerDetailsList = productDetails.subscriptionOfferDetails;
                    // Without subscription offers no price can be derived, so the product is left
                    // out.
                    if (CollectionUtils.isEmpty(offerDetailsList)) {
                        productInfo = null;
                    } else {
                        noOffer:
                        {
                            // With exactly one offer, the preferred offer id is ignored and that
                            // offer is used whether or not it has an offerId.
                            if (offerDetailsList.size() == 1) {
                                // a single offer: take its first paid pricing phase
                                ProductDetails.SubscriptionOfferDetails offerDetails =
                                        (ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(0);
                                String offerToken = offerDetails.offerToken;
                                ProductDetails.PricingPhase paidPhase = null;
                                for (ProductDetails.PricingPhase pricingPhase
                                        : (List<ProductDetails.PricingPhase>) offerDetails.pricingPhases.pricingPhaseList) {
                                    // Free phases (0 micros) are passed over; e.g. phases [free
                                    // trial, 4990000 micros] pick the second.
                                    if (pricingPhase.priceAmountMicros > 0L) {
                                        paidPhase = pricingPhase;
                                        break;
                                    }
                                }
                                if (paidPhase == null) {
                                    // An offer made only of free phases ends with productInfo set
                                    // to null by the assignment after the noOffer block.
                                    break noOffer;
                                }
                                // Micros convert to currency units in float arithmetic: 4990000
                                // micros becomes about 4.99, and float precision carries into the
                                // double.
                                Price price = new Price(paidPhase.priceCurrencyCode,
                                        paidPhase.priceAmountMicros * 1.0F / 1E06F);
                                OfferInfo.Details offer = new OfferInfo.Details(offerToken, offerDetails.offerId);
                                productInfo = new ProductInfo(price, BillingPeriod.parse(paidPhase.billingPeriod),
                                        productDetails, offer);
                                break resolve;
                            }
                            // With several offers, the first one that passes both filters decides
                            // the result; later offers are not examined after that.
                            for (ProductDetails.SubscriptionOfferDetails offerDetails
                                    : (List<ProductDetails.SubscriptionOfferDetails>) offerDetailsList) {
                                String offerToken = offerDetails.offerToken;
                                boolean noPreferredOffer = TextUtils.isEmpty(preferredOfferId);
                                String offerId = offerDetails.offerId;
                                // When a preferred id is mapped for this product, every offer with
                                // a different id is skipped; with no preference, any offer passes
                                // this check.
                                if (!noPreferredOffer && !preferredOfferId.equals(offerId)) {
                                    logger.info("Not prefer id offer id:" + preferredOfferId + ", check next.");
                                    continue;
                                }
                                // Offers without an offerId are treated as the default offer and
                                // skipped even when no preference is set; e.g. offers [no id,
                                // "trial7"] with no preference choose "trial7".
                                if (TextUtils.isEmpty(offerId)) {
                                    logger.info("OfferId is null, default offer, find next offer");
                                    continue;
                                }
                                OfferInfo.Details offer = new OfferInfo.Details(offerToken, offerId);
                                StringBuilder builder = new StringBuilder("==> SubscriptionOfferDetails, BasePlanId:");
                                builder.append(offerDetails.basePlanId).append("  offerId:").append(offerId)
                                        .append(" offerToken:").append(offerToken);
                                logger.info(builder.toString());
                                // Phase attributes are collected below; if several phases are of
                                // the same kind, the later one overwrites the earlier.
                                boolean hasFreeTrial = false;
                                BillingPeriod freeTrialPeriod = null;
                                boolean hasIntroPrice = false;
                                Price basicPrice = null;
                                BillingPeriod basicPeriod = null;
                                BillingPeriod introPeriod = null;
                                Price introPrice = null;
                                int introCycleCount = 0;
                                for (ProductDetails.PricingPhase pricingPhase
                                        : (List<ProductDetails.PricingPhase>) offerDetails.pricingPhases.pricingPhaseList) {
                                    long priceAmountMicros = pricingPhase.priceAmountMicros;
                                    int billingCycleCount = pricingPhase.billingCycleCount;
                                    String billingPeriod = pricingPhase.billingPeriod;
                                    if (priceAmountMicros > 0L) {
                                        double amount = priceAmountMicros * 1.0F / 1E06F;
                                        String currencyCode = pricingPhase.priceCurrencyCode;
                                        int recurrenceMode = pricingPhase.recurrenceMode;
                                        // Play Billing recurrence mode 2 is FINITE_RECURRING,
                                        // taken as the introductory price with its cycle count;
                                        // mode 1 is INFINITE_RECURRING, the regular price; paid
                                        // phases with any other mode are ignored.
                                        if (recurrenceMode == 2) {
                                            introPrice = new Price(currencyCode, amount);
                                            logger.info("skuId: " + productDetails.productId
                                                    + ", pricingPhase cycle count: " + billingCycleCount
                                                    + ", FormattedPrice: " + pricingPhase.formattedPrice
                                                    + ", BillingPeriod: " + billingPeriod);
                                            introPeriod = BillingPeriod.parse(billingPeriod);
                                            introCycleCount = billingCycleCount;
                                            hasIntroPrice = true;
                                        } else if (recurrenceMode == 1) {
                                            basicPrice = new Price(currencyCode, amount);
                                            basicPeriod = BillingPeriod.parse(billingPeriod);
                                        }
                                    } else if (billingCycleCount == 1) {
                                        // free phase
                                        freeTrialPeriod = BillingPeriod.parse(billingPeriod);
                                        // Only a zero-price phase with exactly one billing cycle
                                        // counts as a free trial; zero-price phases with other
                                        // cycle counts are ignored.
                                        hasFreeTrial = true;
                                    }
                                }
                                // A qualifying offer without an infinite-recurring paid phase
                                // yields null at once; the loop does not fall back to a later
                                // offer.
                                if (basicPrice == null) {
                                    logger.error("No basic price info", null);
                                    productInfo = null;
                                    break resolve;
                                }
                                productInfo = new ProductInfo(basicPrice, basicPeriod, productDetails, offer, hasFreeTrial,
                                        freeTrialPeriod, hasIntroPrice, introPeriod, introPrice, introCycleCount);
                                break resolve;
                            }
                        }
                        // Reached when the single offer had no paid phase or when no offer passed
                        // the filters.
                        productInfo = null;
                    }
                } else {
                    ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer =
                            productDetails.getOneTimePurchaseOfferDetails();
                    // One-time products get a LIFETIME period with count 0 and no offer details;
                    // products without one-time details are left out.
                    if (oneTimeOffer != null) {
                        double amount = oneTimeOffer.priceAmountMicros * 1.0F / 1E06F;
                        Price price = new Price(oneTimeOffer.priceCurrencyCode, amount);
                        productInfo = new ProductInfo(price, new BillingPeriod(BillingPeriod.Unit.LIFETIME, 0),
                                productDetails, null);
                    } else {
                        productInfo = null;
                    }
                }
            }
            // Null results and empty product ids are not stored, so any earlier entry for that id
            // in productInfoMap stays as it was.
            if (!TextUtils.isEmpty(productId) && productInfo != null) {
                tracking.productInfoMap.put(productId, productInfo);
            }
        }
        // Posted once, after productInfoMap has been updated for all products.
        EventBus.post(new TaskRunnable(10, tracking, queryCallback));
    }

    /**
     * Runs when UMP refreshes consent info; the handler and state are the same objects requestUmp
     * gave to the timeout runnable.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Handler timeoutHandler = (Handler) handler;
        ConsentInformation information = (ConsentInformation) consentInformation;
        Activity hostActivity = (Activity) activity;
        UmpManager.TimeoutState timeoutState = (UmpManager.TimeoutState) state;
        Runnable successCallback = (Runnable) callback;
        // The Handler is created per request in requestUmp, so clearing it removes only that
        // request's 10-second timeout runnable before it can fire.
        timeoutHandler.removeCallbacksAndMessages(null);
        UmpManager.logger.info("RequestConsentInfoUpdate successfully, " + UmpManager.describeConsent(information));
        // The UMP status is mapped to the store's codes (NOT_REQUIRED to 2, REQUIRED to 3,
        // OBTAINED to 4, anything else to 1), and the name ConsentStatusCodes gives for that code
        // is what gets cached.
        int consentStatus = UserMessagingPlatform.getConsentInformation(hostActivity).getConsentStatus();
        String status = ConsentStatusCodes.nameOf(consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ? 2
                : consentStatus == ConsentInformation.ConsentStatus.REQUIRED ? 3
                : consentStatus == ConsentInformation.ConsentStatus.OBTAINED ? 4 : 1);
        UmpManager.logger.info("Cache last consent status in requestUmp: " + status);
        // The status is cached before the timeout check, so a late response still updates the
        // value handleUmp reads next time.
        ConsentStatusStore.saveLastConsentStatus(hostActivity, status);

        // When the shared state is marked timed out, the success callback is not run.
        if (timeoutState.timedOut) {
            UmpManager.logger.info("Already timeout, don't call onSuccess callback");
            return;
        }

        // successCallback is null for the background refresh that handleUmp starts after
        // completing early.
        if (successCallback != null) {
            successCallback.run();
        }

    }
}
