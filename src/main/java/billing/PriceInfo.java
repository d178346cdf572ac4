package billing;

import java.text.DecimalFormat;
import java.util.Currency;

/**
 * A store price as the screens show it: its value, its currency and the formatted text.
 */
public class PriceInfo {
    public final String currencyCode;
    public final double priceValue;
    public final String priceText;
    public final String formattedPrice;

    public PriceInfo(Price price) {
        this.currencyCode = price.currencyCode;
        this.priceValue = price.value;
        this.priceText = getCurrencySymbol() + new DecimalFormat("0.00").format(price.value);
        this.formattedPrice = priceText;
    }

    /** The currency's symbol, such as "$"; the code itself where there is no symbol. */
    public String getCurrency() {
        return getCurrencySymbol();
    }

    public String getCurrencySymbol() {
        try {
            return Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException | NullPointerException e) {
            return currencyCode == null ? "" : currencyCode;
        }
    }
}
