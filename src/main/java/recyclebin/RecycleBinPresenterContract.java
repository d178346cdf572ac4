package recyclebin;

import mvp.BasePresenter;

/**
 * The recycle bin presenter's reload.
 */
public interface RecycleBinPresenterContract extends BasePresenter {
    void onRefresh();

    /** Loads the recycled files anew. */
    default void loadRecycledFiles() {
        onRefresh();
    }
}
