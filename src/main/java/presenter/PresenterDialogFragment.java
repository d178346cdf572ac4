/*
 * Dialog-fragment form of the presenter base. It uses the same factory lookup, restore-then-create
 * order and view binding, starts and stops the presenter around the lifecycle, and saves under
 * "presenter_state". onCreate, onDestroy and onSaveInstanceState are final, while onStart and
 * onStop stay overridable.
 */
package presenter;

import android.os.Bundle;

import delegate.PresenterProvider;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import factory.PresenterFactories;

import mvp.BasePresenter;

public abstract class PresenterDialogFragment<P extends BasePresenter> extends BaseDialogFragment implements BaseView {
    public final PresenterProvider<P> presenterHolder = new PresenterProvider<P>(PresenterFactories.fromViewClass(getClass()));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenterHolder.restoreState(savedInstanceState.getBundle("presenter_state"));
        }
        presenterHolder.createPresenter();
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.bindView(this);
        }
    }

    @Override
    public final void onDestroy() {
        // isRemoving() tells the holder whether the fragment is being removed from its activity.
        presenterHolder.destroy(isRemoving());
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When no presenter was created, each hook does nothing beyond the superclass call.
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.stop();
        }
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("presenter_state", presenterHolder.saveState());
    }
}
