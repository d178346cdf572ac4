package uu;

import mvp.BasePresenter;

/**
 * What the photo compressing screen asks of its presenter.
 */
public interface CompressingPresenter extends BasePresenter {

    void compressPhotos(long[] photoIds, int level);

    void cancelCompress();
}
