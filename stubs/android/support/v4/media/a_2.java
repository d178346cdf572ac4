// Stand-in for an outlined internal helper shipped under android.support.v4.media.a_2 (outside code
// no registry serves); q takes a value the caller passes on and has nothing to do here.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static void q(Object value) {
    }
}
