package mediaplayer;

import androidx.media3.common.Metadata;

/**
 * What a media player tells its listeners.
 */
public final class MediaPlayerContract {
    private MediaPlayerContract() {
    }

    public interface Listener {
        void onStatusChanged(int status);

        void onMetadata(Metadata metadata);
    }
}
