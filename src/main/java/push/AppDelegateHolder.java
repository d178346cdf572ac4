/*
 * Implements ApplicationDelegate by holding the ApplicationDelegateManager given to its
 * constructor, adding no behavior of its own.
 */
package push;

import fancy.lib.application.ApplicationDelegateManager;

import delegate.ApplicationDelegate;

public final class AppDelegateHolder implements ApplicationDelegate {
    public final ApplicationDelegateManager delegateManager;

    public AppDelegateHolder(ApplicationDelegateManager lifecycleDelegateManager) {
        this.delegateManager = lifecycleDelegateManager;
    }
}
