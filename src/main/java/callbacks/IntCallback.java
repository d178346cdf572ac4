package callbacks;

import fancy.lib.toolbar.service.ToolbarService;
import service.ServiceLauncher;

/**
 * A service start's result; kind 5 is the toolbar service's retried start.
 */
public final class IntCallback implements ServiceLauncher.Callback {
    public final int kind;

    public IntCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            ToolbarService.logger.error(kind == 5 ? "Retry to start toolbar service failed" : "Start service failed", null);
        }
    }
}
