package delegate;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import factory.PresenterFactories;

import mvp.BasePresenter;

/**
 * Creates a screen's presenter and keeps it across the screen's recreation: the presenter is
 * stored under an id that the screen saves in its state, and is destroyed only when the screen
 * goes for good.
 */
public final class PresenterProvider<P extends BasePresenter> {
    private static final Map<String, BasePresenter> PRESENTERS = new HashMap<>();
    private static final String KEY_PRESENTER_ID = "presenter_id";

    public final PresenterFactories<P> factory;
    public P presenter;
    public Bundle savedState;
    private String presenterId;

    public PresenterProvider(PresenterFactories<P> factory) {
        this.factory = factory;
    }

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public void createPresenter() {
        if (presenter != null || factory == null) {
            return;
        }
        Bundle state = savedState;
        String id = state == null ? null : state.getString(KEY_PRESENTER_ID);
        if (id != null) {
            presenter = (P) PRESENTERS.get(id);
        }
        if (presenter == null) {
            presenter = factory.createPresenter();
            id = UUID.randomUUID().toString();
        }
        presenterId = id;
        PRESENTERS.put(id, presenter);
    }

    public void restoreState(Bundle state) {
        this.savedState = state;
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        if (presenterId != null) {
            state.putString(KEY_PRESENTER_ID, presenterId);
        }
        return state;
    }

    /** Unbinds the view; when the screen goes for good the presenter is destroyed as well. */
    public void destroy(boolean finishing) {
        P p = presenter;
        if (p == null) {
            return;
        }
        p.unbindView();
        if (finishing) {
            p.destroy();
            PRESENTERS.remove(presenterId);
            presenter = null;
        }
    }
}
