/*
 * A TimerTask whose every run posts a new TimerAction built with 4 to AppContext.
 */
package app.core2;

import common.AppContext;
import timertasks.TimerAction;

import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void run() {
        AppContext.post(new TimerAction(4));
    }
}
