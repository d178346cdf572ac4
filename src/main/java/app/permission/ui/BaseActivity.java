/*
 * Presenter-backed activity base. finishActivity gives subclasses a final path to the standard
 * finish.
 */
package app.permission.ui;

import mvp.BasePresenter;

import presenter.PresenterActivity;

public abstract class BaseActivity<P extends BasePresenter> extends PresenterActivity<P> {
    public final void finishActivity() {
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
