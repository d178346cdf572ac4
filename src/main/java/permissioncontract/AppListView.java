package permissioncontract;

import ou.PermissionManagerAppView;

/**
 * The permission manager's list of apps, as its fragment names it.
 */
public interface AppListView extends PermissionManagerAppView {
}
