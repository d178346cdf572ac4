// Stand-in for media3's player-controls layout manager (androidx.media3 is not served by the registry here): switches the controls between full and compact layout after a size change.
package controls;

public class LayoutModeRunnable implements Runnable {
    public final ControlsLayoutManager manager;
    public final int kind;

    public LayoutModeRunnable(ControlsLayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        int visibility = manager.compactMode ? android.view.View.GONE : android.view.View.VISIBLE;
        if (manager.secondBar != null) {
            manager.secondBar.setVisibility(visibility);
        }
    }
}
