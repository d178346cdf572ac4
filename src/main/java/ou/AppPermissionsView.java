package ou;

import android.content.Context;

import java.util.List;

import presenter.BaseView;

/**
 * The screen showing the permissions of one app.
 */
public interface AppPermissionsView extends BaseView {
    Context getContext();

    /** count is the number of sensitive permissions; groups are the permission groups to list. */
    void showPermissions(int count, List groups);
}
