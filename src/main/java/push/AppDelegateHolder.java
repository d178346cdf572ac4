package push;

import android.app.Application;
import android.content.Context;

import app.common.manager.AppManager;

import fancy.lib.application.ApplicationDelegateManager;

import delegate.ApplicationDelegate;

/**
 * Keeps the manager passed at construction. The field is final and is never replaced.
 */
public final class AppDelegateHolder implements ApplicationDelegate {
    public final ApplicationDelegateManager delegateManager;

    public AppDelegateHolder(ApplicationDelegateManager lifecycleDelegateManager) {
        this.delegateManager = lifecycleDelegateManager;
    }

    /** With the app's start, the clipboard manager keeps the clip history while it is on. */
    @Override
    public void onCreate(Application application) {
        if (application.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).getBoolean("clipboard_manager_enabled", true)) {
            AppManager.getInstance(application).dataManager.startMonitoring();
        }
    }
}
