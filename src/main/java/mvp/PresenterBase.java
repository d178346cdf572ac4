package mvp;

import android.content.Context;

import presenter.BaseView;

/**
 * Base of every screen presenter: keeps the bound view while it is attached and passes the
 * screen's lifecycle on to the hooks its subclasses override.
 */
public abstract class PresenterBase<V> implements BasePresenter {
    /** Progress of a task over items: how many are done of the total, and the last item. */
    public static final class PresenterEvent {
        public final int processedCount;
        public final int totalCount;
        public final Object item;

        public PresenterEvent(int processedCount, int totalCount, Object item) {
            this.processedCount = processedCount;
            this.totalCount = totalCount;
            this.item = item;
        }
    }

    /** The end of a task over items, with the size it handled. */
    public static final class PresenterStatsEvent {
        public final int processedCount;
        public final int totalCount;
        public final long size;

        public PresenterStatsEvent(int processedCount, int totalCount, long size) {
            this.processedCount = processedCount;
            this.totalCount = totalCount;
            this.size = size;
        }
    }

    /** The bound view; null before binding and after the presenter is destroyed. */
    public V view;

    @Override
    @SuppressWarnings("unchecked")
    public final void bindView(BaseView baseView) {
        this.view = (V) baseView;
        attachView(baseView);
    }

    @Override
    public final void start() {
        onStart();
    }

    @Override
    public final void stop() {
        onStop();
    }

    @Override
    public final void unbindView() {
        onViewDetached();
        this.view = null;
    }

    @Override
    public final void destroy() {
        onDestroy();
    }

    /** The context of the bound view, or null while no view is bound. */
    public final Context getContext() {
        V v = this.view;
        return v instanceof BaseView ? ((BaseView) v).getContext() : null;
    }

    public void attachView(BaseView view) {
    }

    public void onViewDetached() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
