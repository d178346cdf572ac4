package app.actions;

import com.inmobi.media.W9;
import com.inmobi.media.ca_2;

import app.callback2.ResultCallback;

public final class ComponentActionRunnable implements Runnable {
    public final int kind;
    public final ResultCallback target;
    public final ca_2 argument;

    public ComponentActionRunnable(final ResultCallback target, final ca_2 argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 goes through W9.a and any other value through ca_2.a, both with the same callback
        // and argument.
        switch (kind) {
            case 0:
                W9.a(target, argument);
                break;
            default:
                ca_2.a(target, argument);
                break;
        }
    }
}
