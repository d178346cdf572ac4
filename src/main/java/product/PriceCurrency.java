package product;

/**
 * The currency a price is in, by ISO 4217 code.
 */
public class PriceCurrency {
    public final String currencyCode;

    public PriceCurrency(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
