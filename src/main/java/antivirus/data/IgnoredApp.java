package antivirus.data;

/** An app the user asked the antivirus scan to leave out. */
public final class IgnoredApp {
    public final String packageName;

    public IgnoredApp(String packageName) {
        this.packageName = packageName;
    }
}
