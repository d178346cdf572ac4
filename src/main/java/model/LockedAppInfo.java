package model;

/**
 * A row of locked_app: the package and whether it is shown behind the disguise lock. selected is
 * the check state in the disguise list.
 */
public class LockedAppInfo extends AppInfo {
    public boolean disguiseLock;
    public boolean selected;

    public LockedAppInfo(String packageName, boolean disguiseLock) {
        super(packageName);
        this.disguiseLock = disguiseLock;
        this.selected = disguiseLock;
    }
}
