package mvp;

import presenter.BaseView;

/**
 * A screen's presenter: bound to its view once created, then started and stopped with it.
 */
public interface BasePresenter {

    void bindView(BaseView view);

    void start();

    void stop();

    /** Drops the view; the screen is gone or being recreated. */
    void unbindView();

    /** The screen is gone for good: release what the presenter holds. */
    void destroy();
}
