package license;

/**
 * What a license check asks for: whose purchases, for which app and SKU group, and how hard to
 * look.
 */
public class SkuRequest {
    public String scene;
    public PurchaseType purchaseType;
    public boolean alwaysCheck;
    public boolean checkOnline;
    public boolean silent;
    public String packageName;
    public String[] otherPackageNames;
    public String skuGroup = "default";
    // Play product type: "subs" or "inapp"
    public String productType;
    public String accountId;
    public String loginType;
    public boolean forceQueryAll;
}
