package handlers;

import maxads.AppOpenAdLoader;

/**
 * A revenue callback carrying its target and two arguments.
 */
public final class ArgsCallback implements AppOpenAdLoader.RevenueListener.Callback {
    public final Object target, arg1, arg2;

    public ArgsCallback(Object target, Object arg1, Object arg2) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
