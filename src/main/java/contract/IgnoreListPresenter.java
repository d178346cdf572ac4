package contract;

import ignorelist.ThreatListCallback;

import mvp.BasePresenter;

/** Loads the ignored apps, and the threat list without them. */
public interface IgnoreListPresenter extends BasePresenter {

    void loadIgnoredApps();

    void loadThreatList(ThreatListCallback callback);

    void removeIgnoredApp(String packageName);
}
