package contract;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

/**
 * What the video compressing screen asks of its presenter.
 */
public interface CompressingView extends BasePresenter {

    /** Loads the chosen videos and shows them as pending. */
    void loadVideos(ArrayList pendingItemsToCompress);

    /** Compresses the list at the given level; the originals are replaced when asked. */
    void startCompression(int mode, List pendingList, boolean removeOriginalAfterCompress);

    void cancelCompression();
}
