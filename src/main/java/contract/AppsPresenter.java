package contract;

import mvp.BasePresenter;

/** Scans one app and adds it to the ignore list on request. */
public interface AppsPresenter extends BasePresenter {

    void ignoreApp(String packageName);

    void startAppScan(String packageName);
}
