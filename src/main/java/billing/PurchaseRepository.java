package billing;

import android.text.TextUtils;

import java.util.ArrayList;

import license.LicenseInfo;
import license.LicenseManager;
import logging.Logger2;
import model.PurchaseQuery;

/**
 * The purchase records behind licenses. Records come only from licenses saved after a verified
 * purchase (LicenseManager); nothing here grants one.
 */
public final class PurchaseRepository {
    public static final Logger2 logger = Logger2.forClass(PurchaseRepository.class);
    private static final PurchaseRepository INSTANCE = new PurchaseRepository();

    /** Where queries by request are answered: the saved records. */
    public final DataSource dataSource = request -> records("default", null);

    public static PurchaseRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The records of the query's sku group, of its sku unless it asks for all of the group.
     */
    public ArrayList<LicenseInfo> query(PurchaseQuery query) throws BillingException {
        return records(TextUtils.isEmpty(query.skuGroup) ? "default" : query.skuGroup, query.queryAll ? null : query.sku);
    }

    private static ArrayList<LicenseInfo> records(String skuGroup, String sku) {
        ArrayList<LicenseInfo> records = new ArrayList<>();
        LicenseInfo license = LicenseManager.getInstance().getLicenseInfo(skuGroup);
        if (license != null && (sku == null || sku.equals(license.json.optString("sku_id")))) {
            records.add(license);
        }
        return records;
    }

    public interface DataSource {
        ArrayList<LicenseInfo> query(Object request) throws BillingException;
    }

    /** Told the records a query found, or why it failed. */
    public interface Callback {
        default void onSuccess(ArrayList<LicenseInfo> records) {
        }

        default void onError(BillingException error) {
        }
    }

    public interface ConsumeCallback {
        default void onSuccess(LicenseInfo license) {
        }

        default void onError(BillingException error) {
        }
    }
}
