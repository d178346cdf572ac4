package widget;

import fancy.lib.junkclean.ui.view.JunkCleaningView;

/** Starts the cleaning view's animation once it is laid out. */
public final class StartAnimationRunnable implements Runnable {
    public final JunkCleaningView view;

    public StartAnimationRunnable(JunkCleaningView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.progressView.running = true;
        view.cleaningAnimation.start();
    }
}
