package notification;

/**
 * What one posted notification shows: title and text, icons, and whether a tap dismisses it.
 */
public final class NotificationParams {
    public final String title;
    public final String text;
    public int smallIcon;
    public int largeIcon;
    public boolean autoCancel;
    public String tag;

    public NotificationParams(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
