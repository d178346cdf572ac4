package tracking;

import java.util.HashMap;

import billing.PurchaseTracking;

/** Takes the purchase tracker's parameters. */
public interface PurchaseParamsCallback extends PurchaseTracking.ParamsCallback {
    void onParams(HashMap params);
}
