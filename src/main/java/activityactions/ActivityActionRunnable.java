package activityactions;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/** A task on a screen; the type picks the case. */
public final class ActivityActionRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ActivityActionRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 28:
                // The apps were sorted again: the list starts from the top.
                ((NetworkTrafficMainActivity) target).appsRecyclerView.scrollToPosition(0);
                return;
        }
    }
}
