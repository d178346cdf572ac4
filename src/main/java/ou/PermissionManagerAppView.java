package ou;

import android.content.Context;

import java.util.List;

import app.model.permission.BasePackageItem;
import presenter.BaseView;

/**
 * The permission manager's list of apps.
 */
public interface PermissionManagerAppView extends BaseView {
    Context getContext();

    /** The apps, each with the permissions it asks for. */
    void showApps(List<BasePackageItem> appPackageItems);
}
