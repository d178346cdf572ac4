package contract;

import java.util.Set;

import mvp.BasePresenter;

/** Loads the installed apps with their sizes and last use, and uninstalls or backs them up. */
public interface IAppManagerPresenter extends BasePresenter {

    void loadApps();

    void onUninstallResult();

    void uninstallApps(Set<String> packageNames);

    void backupApks(Set<String> packageNames);

    void backupApk(String packageName);

    /** Shares the store page of the app. */
    void selectPackage(String packageName);
}
