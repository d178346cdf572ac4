/*
 * Extends BasePresenter with one callback that reports saved and progress byte counts for a clean
 * request.
 */
package jalrivia.preview;

import junk.clean.JunkCleanRequest;
import mvp.BasePresenter;

public interface ProgressListener extends BasePresenter {
    void onProgressUpdated(JunkCleanRequest task, long savedBytes, long progressBytes);
}
