// Stand-in for an obfuscated library class t4.u_2: a source that hands itself to its listener until it is released.
package t4;

public class u_2 {
    /** Whether the source was released. */
    public boolean M;
    public final Listener r;

    public u_2(Listener listener) {
        this.r = listener;
    }

    public interface Listener {
        void d(u_2 source);
    }
}
