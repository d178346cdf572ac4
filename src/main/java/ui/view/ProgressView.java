package ui.view;

import android.content.Context;

import presenter.BaseView;

/** The empty folder clean screen: the clean running, then how many folders went. */
public interface ProgressView extends BaseView {

    Context getContext();

    void showProgress();

    void setStatus(int cleaned);
}
