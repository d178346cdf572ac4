/*
 * Runnable that passes a D5 target and a string to one of two static methods of D5 chosen by kind:
 * b for kind 0, a for any other value.
 */
package app.actions;

import com.inmobi.media.D5;

public final class StringActionRunnable implements Runnable {
    public final int kind;
    public final D5 target;
    public final String argument;

    public StringActionRunnable(final D5 target, final String argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                D5.b(target, argument);
                break;
            default:
                D5.a(target, argument);
                break;
        }
    }
}
