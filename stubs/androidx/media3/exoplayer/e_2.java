// Stand-in for media3's ExoPlayerImpl (media3 is not served here): the player, whose component
// listener takes the renderers' output.
package androidx.media3.exoplayer;

public class e_2 {
    /** The value the component listener last reported. */
    public Object N;
    /** The playback info the player last published. */
    public Object M;

    /** Takes the output of the player's renderers. */
    public static class b_2 {
        public final e_2 outer;

        public b_2(e_2 outer) {
            this.outer = outer;
        }
    }
}
