package fancy.lib.permissionmanager.model;

/**
 * The row a permission group shows when it has no permissions: its text stands where the package
 * name goes, and it is styled as the sensitive or the normal group.
 */
public class EmptyAppPermissionViewModel extends AppPermissionViewModel {
    public final boolean sensitive;

    public EmptyAppPermissionViewModel(String comment, boolean sensitive) {
        super(null, comment, null);
        this.sensitive = sensitive;
    }

    @Override
    public boolean isGranted() {
        return sensitive;
    }
}
