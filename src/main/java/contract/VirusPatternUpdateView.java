/*
 * Declares the virus pattern update screen's states: started, in progress, failed and finished.
 */
package contract;

import android.content.Context;

import presenter.BaseView;

/** The virus pattern update screen. */
public interface VirusPatternUpdateView extends BaseView {

    Context getContext();

    void showUpdateStarted();

    void showUpdatingProgress();

    void showUpdateFailed();

    void onUpdateFinished();
}
