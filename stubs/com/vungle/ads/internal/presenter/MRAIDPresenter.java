// Stand-in for the Vungle SDK's MRAIDPresenter (an outside SDK no registry serves); e and f are
// its internal steps under their shipped names.
package com.vungle.ads.internal.presenter;

/** Drives an MRAID ad: it is shown, then closed. */
public class MRAIDPresenter {
    public boolean viewed;
    public boolean closed;

    /** The ad came into view. */
    public static void e(MRAIDPresenter presenter) {
        presenter.viewed = true;
    }

    /** The ad was closed. */
    public static void f(MRAIDPresenter presenter) {
        presenter.closed = true;
    }
}
