package model;

/**
 * What a purchase lookup asks for: one sku, or with queryAll every sku of the group.
 */
public class PurchaseQuery {
    public String sku;
    public String skuGroup;
    public String productType;
    public String accountId;
    public String loginType;
    public boolean queryAll;
}
