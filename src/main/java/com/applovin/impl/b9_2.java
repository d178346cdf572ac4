package com.applovin.impl;

/** A task with a target and two texts; the type picks the case. */
public final class b9_2 implements Runnable {
    public final Object target;
    public final String first;
    public final String second;
    public final int type;

    public b9_2(Object target, String first, String second, int type) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.type = type;
    }

    /** For the counting cases: a total and the index reached. */
    public int total;
    public int index;

    public b9_2(Object target, int total, int index, int type) {
        this(target, (String) null, null, type);
        this.total = total;
        this.index = index;
    }

    public android.os.Bundle state;
    public java.util.function.Consumer<Boolean> callback;

    public b9_2(Object target, android.os.Bundle state, java.util.function.Consumer<Boolean> callback, int type) {
        this(target, (String) null, null, type);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (type) {
            case 15: {
                // The tab's saved back-forward list was read: the web view restores it and the
                // callback learns whether that worked.
                android.webkit.WebView webView = (android.webkit.WebView) target;
                callback.accept(webView.restoreState(state) != null);
                return;
            }
            case 13: {
                // One more screenshot was handled while moving them to the recycle bin.
                nv.ScreenshotMainViewContract view = (nv.ScreenshotMainViewContract) ((fancy.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter) target).view;
                if (view != null) {
                    view.onDeleteProgress(total, index);
                }
                return;
            }
            case 14:
                // A page was visited: first is its title, second its address. The history keeps
                // it, and a bookmark of the address its visit time.
                new tasks.DispatchTaskRunnable(target, second, first, 13).run();
                return;
        }
    }
}
