/*
 * Compare screen contract: supplies a context, signals that the preview is ready and reports
 * elapsed time in milliseconds.
 */
package jalrivia.preview;

import android.content.Context;

import presenter.BaseView;

public interface ComparePageView extends BaseView {

    Context getContext();

    void onPreviewReady();

    void onTimeUpdated(long elapsedMs);
}
