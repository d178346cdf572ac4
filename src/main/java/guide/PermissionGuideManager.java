package guide;

/**
 * Holds the app's appearance for the permission guide dialogs; the application sets it when it
 * starts.
 */
public final class PermissionGuideManager {
    private static final PermissionGuideManager INSTANCE = new PermissionGuideManager();

    private GuideAppearance appInfo;

    public static PermissionGuideManager getInstance() {
        return INSTANCE;
    }

    public GuideAppearance getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(GuideAppearance appInfo) {
        this.appInfo = appInfo;
    }
}
