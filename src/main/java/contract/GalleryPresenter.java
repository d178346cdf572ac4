package contract;

import mvp.BasePresenter;

/**
 * The photo compress gallery's presenter: finds the photos to choose from.
 */
public interface GalleryPresenter extends BasePresenter {
    void startScan();
}
