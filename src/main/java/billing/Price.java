package billing;

/**
 * An amount of money in a currency, e.g. 4.99 "USD".
 */
public final class Price {
    public final String currencyCode;
    public final double value;

    public Price(String currencyCode, double value) {
        this.currencyCode = currencyCode;
        this.value = value;
    }

    @Override
    public String toString() {
        return value + " " + currencyCode;
    }
}
