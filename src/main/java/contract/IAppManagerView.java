/*
 * Declares what the app manager presenter calls on its screen: the app list, sizes and last-use
 * times as they load, uninstall and share requests, and backup progress.
 */
package contract;

import android.content.Context;

import java.util.List;

import model.AppInfo;

import presenter.BaseView;

/** The app manager screen as its presenter sees it. */
public interface IAppManagerView extends BaseView {

    Context getContext();

    void uninstallApp(String packageName);

    void shareText(String text);

    void refreshCurrentTab();

    void onAppListLoaded(List<AppInfo> appList);

    void onSizeLoadCompleted();

    void onLastUsedTimeLoaded();

    void startLastUsedLoading();

    void stopLastUsedLoading();

    void stopSizeLoading();

    void onShowAllSizes();

    void onBackupFinished(int successCount, int totalCount, boolean isSuccess);

    void showBackupProgress(int totalCount, String taskId);

    /**
     * Takes the same totalCount as showBackupProgress.
     */
    void updateBackupProgress(int currentCount, int totalCount);
}
