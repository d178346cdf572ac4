/*
 * Minimal view contract that supplies a Context and can show a loading state.
 */
package app.mvp.contract;

import android.content.Context;

import presenter.BaseView;

public interface ContextContractView extends BaseView {

    Context getContext();

    void showLoading();

}
