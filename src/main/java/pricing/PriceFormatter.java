package pricing;

import android.content.Context;

import billing.ProductItem;
import product.PriceCurrency;

/**
 * Price texts of the sale screens.
 */
public final class PriceFormatter {
    /** The price text as the store wrote it; the currency is already in it. */
    public static String formatPrice(Context context, PriceCurrency currency, String priceText) {
        return priceText == null ? "" : priceText;
    }

    public static String getClaimText(Context context, ProductItem item) {
        return PriceTextHelper.getClaimText(context, item);
    }
}
