package billing;

import java.util.Collections;
import java.util.List;

/**
 * What the user already owns among the offered products.
 */
public class PurchaseInfo {
    public final List<String> ownedProductIds;

    public PurchaseInfo(List<String> ownedProductIds) {
        this.ownedProductIds = ownedProductIds == null ? Collections.emptyList() : ownedProductIds;
    }
}
