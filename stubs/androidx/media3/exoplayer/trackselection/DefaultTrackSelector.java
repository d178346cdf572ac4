// Stand-in for media3's DefaultTrackSelector (androidx.media3 is not served by the registry here).
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

/** Chooses which of the media's tracks a player renders. */
public final class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
