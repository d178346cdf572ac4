/*
 * View contract for the app lock screens, adding context access, timer and progress updates,
 * per-package lock state, errors, messages and a battery-status result to BaseView.
 */
package applock.view;

import android.content.Context;

import presenter.BaseView;

import battery.BatteryStatus;

public interface AppLockView extends BaseView {

    Context getContext();

    void setElapsedTime(long timeRemaining);
    void setProgress(float progress);
    void setDuration(long duration);

    void showLockState(String packageName, boolean isLocked);

    void showError(int errorCode);

    void showProgress(int i);

    void showMessage(String message);
    void showResult(BatteryStatus headerInfo);

}
