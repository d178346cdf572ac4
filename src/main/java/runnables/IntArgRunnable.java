package runnables;

import browsercontract.ManageTabView;
import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

/** A task with a number; the type picks the case. */
public final class IntArgRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int type;

    public IntArgRunnable(Object target, int value, int type) {
        this.target = target;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 3: {
                // All tabs were closed: the screen offers to undo.
                ManageTabView view = (ManageTabView) ((WebBrowserManageTabPresenter) target).view;
                if (view != null) {
                    view.showTabsClosed(value);
                }
                return;
            }
        }
    }
}
