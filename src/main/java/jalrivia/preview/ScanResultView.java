/*
 * Extends BasePresenter with callbacks for the start and the finish of a scan.
 */
package jalrivia.preview;

import mvp.BasePresenter;

public interface ScanResultView extends BasePresenter {
    void onScanStarted();

    void onScanFinished();
}
