package app.callback;

import android.content.Context;

/** A follow-up chosen by kind; kind 11 logs the purchases once the subscription history was queried. */
public final class ClickRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ob.e_2.c((ob.o_2.a_2) first, (Context) second);
    }
}
