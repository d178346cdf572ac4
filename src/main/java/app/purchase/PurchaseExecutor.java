package app.purchase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs purchase work off the caller's thread.
 */
public class PurchaseExecutor {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
