/*
 * Package item for an app: it passes the title and package name to the shared base and adds
 * nothing of its own.
 */
package app.model.permission;

public final class AppPackageItem extends BasePackageItem {

    public AppPackageItem(String title, String packageName) {
        super(title, packageName);
    }
}
