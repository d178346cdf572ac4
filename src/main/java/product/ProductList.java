package product;

import java.util.List;

import billing.ProductItem;

/**
 * The products of a sale and the one recommended, by index.
 */
public class ProductList {
    public final List<ProductItem> items;
    public final int recommendedIndex;

    public ProductList(List<ProductItem> items, int recommendedIndex) {
        this.items = items;
        this.recommendedIndex = recommendedIndex;
    }
}
