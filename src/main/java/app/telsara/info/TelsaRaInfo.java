package app.telsara.info;

/**
 * One app in the notification cleaner settings: its package, its label, and whether its
 * notifications are cleaned (intercept type 1) or left alone (0).
 */
public final class TelsaRaInfo {
    public final String packageName;
    public String appName;
    public int interceptType;

    public TelsaRaInfo(String packageName, int interceptType) {
        this.packageName = packageName;
        this.interceptType = interceptType;
    }
}
