/*
 * Presenter for the tools screen with empty start and stop hooks and no instance state.
 */
package fancy.optimizer.ui.presenter;

import logging.Logger;

import mvp.PresenterBase;

public class ToolsPresenter extends PresenterBase<Object> {
    static {
        String appTag = Logger.appTag;
    }
    @Override
    public final void onStart() {

    }
    @Override
    public final void onStop() {

    }
}
