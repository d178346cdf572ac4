// Stand-in for ExoPlayer's listener set event (an SDK internal copied into the app).
package mediautil;

public final class Listeners {
    private Listeners() {
    }

    public interface Event<T> {
        void invoke(T listener);
    }
}
