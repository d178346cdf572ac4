package animation;

/**
 * An animation that shows progress.
 */
public final class ProgressAnimation {
    private ProgressAnimation() {
    }

    /** Told when the animation finished. */
    public interface Listener {
        void onFinished();
    }
}
