package products;

import java.util.List;

/**
 * One product details request: the type ("subs" or "inapp") and the product ids.
 */
public final class ProductQuery {
    public final String productType;
    public final List<String> productIds;

    public ProductQuery(String productType, List<String> productIds) {
        this.productType = productType;
        this.productIds = productIds;
    }
}
