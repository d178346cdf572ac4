/*
 * Builds a presenter through a factory chosen by the concrete activity class and binds the
 * activity to it as its view. The presenter then follows the lifecycle: it starts after onStart,
 * stops before onStop, saves to and restores from the "presenter_state" key, and is destroyed in
 * onDestroy.
 */
package presenter;

import android.os.Bundle;

import activity.BaseActivity;

import delegate.PresenterProvider;

import factory.PresenterFactories;

import mvp.BasePresenter;

public abstract class PresenterActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * Set during field initialization, where getClass() already returns the runtime subclass, so
     * each subclass gets its own factory lookup.
     */
    public final PresenterProvider<P> presenterHolder = new PresenterProvider<P>(PresenterFactories.fromViewClass(getClass()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 恢复Presenter状态
        if (savedInstanceState != null) {
            // Restoring comes before createPresenter, so the holder has the saved bundle before it
            // builds the presenter.
            presenterHolder.restoreState(savedInstanceState.getBundle("presenter_state"));
        }

        // 生成Presenter实例
        presenterHolder.createPresenter();
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            // 给presenter绑定view
            presenter.bindView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // isFinishing() tells the holder whether the activity is ending for good rather than being
        // recreated.
        presenterHolder.destroy(isFinishing());
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 通知presenter开始
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        // 通知presenter停止
        P presenter = presenterHolder.presenter;
        if (presenter != null) {
            presenter.stop();
        }
        super.onStop();
    }

    // 保存Presenter状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("presenter_state", presenterHolder.saveState());
    }
}
