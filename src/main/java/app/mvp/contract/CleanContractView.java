/*
 * View contract for a cleaning screen: it supplies a Context and shows loading, error-dialog and
 * result-page states.
 */
package app.mvp.contract;

import android.content.Context;

import presenter.BaseView;

public interface CleanContractView extends BaseView {

    Context getContext();

    void showErrorDialog();

    void showLoading();

    void showResultPage();
}
