package tabs;

/**
 * What a tab shows: its title and its icons for the normal and selected states.
 */
public final class TabHelper {
    public interface TabItem {
        int getIconRes();

        String getTitle();

        int getSelectedIconRes();
    }
}
