package initengine;

/**
 * One row of the init-engine screen: a title, its detail, and whether it is still working.
 */
public class InfoRow {
    public String title;
    public String detail;
    public boolean inProgress;

    public InfoRow() {
    }

    public InfoRow(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
