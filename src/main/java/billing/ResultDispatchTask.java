package billing;

/**
 * Hands a purchase flow's response code to the callback that waits for it. kind tells which path
 * reported it: 0 a purchase with a failed response, 2 a result without purchases.
 */
public final class ResultDispatchTask implements Runnable {
    public final PurchaseTracking.PurchaseCallback callback;
    public final int responseCode;
    public final int kind;

    public ResultDispatchTask(PurchaseTracking.PurchaseCallback callback, int responseCode, int kind) {
        this.callback = callback;
        this.responseCode = responseCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onError(responseCode);
    }
}
