package callback;

import contract.WifiRiskView;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import permission.PermissionManager;

/**
 * Goes on with what waited for a permission request. Kind 10: backs up the apk at the path once
 * storage access is granted. Without a kind: tells the Wi-Fi security screen the location result.
 */
public final class PermissionCallback implements PermissionManager.PermissionResultCallback {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PermissionCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public PermissionCallback(WifiSecurityMainPresenter presenter) {
        this(0, presenter, null);
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (kind == 10) {
            if (granted) {
                ((AppManagerActivity) target).presenterHolder.getPresenter().backupApk((String) arg);
            }
            return;
        }
        WifiRiskView view = (WifiRiskView) ((WifiSecurityMainPresenter) target).view;
        if (view != null) {
            view.onLocationPermissionResult(granted);
        }
    }
}
