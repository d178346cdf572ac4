package contract;

import java.util.Set;

import mvp.BasePresenter;
import wu.PhotoItem;

/**
 * The similar photos screen's presenter: scans for groups of similar photos and moves the chosen
 * ones to the photo recycle bin.
 */
public interface SimilarPhotoCleanPresenter extends BasePresenter {
    void startScan();

    void cleanPhotos(Set<PhotoItem> photos);
}
