// Stand-in for an internal class of media3 (not served here): a listener asked to load again.
package androidx.media3.exoplayer;

public final class i_2 {
    private i_2() {
    }

    public interface a_2 {
        void l();
    }
}
