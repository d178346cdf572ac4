/*
 * Runnable that calls one of two static methods of D5 with the stored target and both strings in
 * their stored order: a for kind 0, e for any other kind. No argument is checked before the call.
 */
package app.actions;

import com.inmobi.media.D5;

public final class TwoStringActionRunnable implements Runnable {
    public final int kind;
    public final D5 target;
    public final String firstArgument;
    public final String secondArgument;

    public TwoStringActionRunnable(
      final D5 target,
      final String firstArgument,
      final String secondArgument,
      final int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                D5.a(target, firstArgument, secondArgument);
                break;
            default:
                D5.e(target, firstArgument, secondArgument);
                break;
        }
    }
}
