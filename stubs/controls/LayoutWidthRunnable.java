// Stand-in for media3's player-controls layout manager (androidx.media3 is not served by the registry here): lays the bars out again after the controls changed width.
package controls;

public class LayoutWidthRunnable implements Runnable {
    public final ControlsLayoutManager manager;
    public final int kind;

    public LayoutWidthRunnable(ControlsLayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.firstBar != null) {
            manager.firstBar.requestLayout();
        }
        if (manager.secondBar != null) {
            manager.secondBar.requestLayout();
        }
    }
}
