package billing;

/** Which product of a list starts selected. */
public class SkuSelection {
    public final int index;

    public SkuSelection(int index) {
        this.index = index;
    }
}
