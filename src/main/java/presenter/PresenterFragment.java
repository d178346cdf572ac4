/*
 * Fragment form of the presenter base. onCreate restores saved "presenter_state", creates the
 * presenter and binds this fragment as its view. onStart and onStop, both final here, start and
 * stop the presenter, and onDestroy passes isRemoving() to the holder. onCreate, onDestroy and
 * onSaveInstanceState remain overridable.
 */
package presenter;

import android.os.Bundle;

import delegate.PresenterProvider;

import factory.PresenterFactories;

import app.base.BaseFragment;

import mvp.BasePresenter;

public abstract class PresenterFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    /**
     * The factory is looked up by the runtime subclass, since getClass() runs during field
     * initialization.
     */
    public final PresenterProvider<P> presenterHolder = new PresenterProvider<P>(PresenterFactories.fromViewClass(getClass()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onDestroy() {
        presenterHolder.destroy(isRemoving());
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public final void onStop() {
        // The presenter stops before the superclass onStop, mirroring onStart, where it starts
        // after super.
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.stop();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("presenter_state", presenterHolder.saveState());
    }
}
