// Stand-in for Play Billing's Purchase: the store's JSON of a purchase, its signature, token and products.
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final String purchaseToken;
    private final ArrayList<String> products;

    /**
     * Token and products are passed in separately here; Play Billing reads both from the JSON.
     */
    public Purchase(String originalJson, String signature, String purchaseToken, ArrayList<String> products) {
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.products = products;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public ArrayList<String> getProducts() {
        return products;
    }
}
