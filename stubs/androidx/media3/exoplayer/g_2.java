// Stand-in for an internal class of media3's ExoPlayer (media3 is not served here): the player's internal part and the handler
// its messages go to.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;

public class g_2 {
    public final Handler h;

    public g_2(Looper looper) {
        this.h = new Handler(looper);
    }
}
