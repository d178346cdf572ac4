package uu;

import presenter.BaseView;

/**
 * The photo compressing screen: told when compressing starts, how far it got and how it ended
 * (sizes in bytes).
 */
public interface CompressingView extends BaseView {

    void onStartCompress(int count);

    void onProgress(int totalCount, int compressedCount);

    void onCompressFinished(int totalCount, int compressedCount, long beforeSize, long afterSize);
}
