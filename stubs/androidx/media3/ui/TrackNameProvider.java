// Stand-in for media3's TrackNameProvider (androidx.media3 is not served by the registry here): gives each track a name for the track lists.
package androidx.media3.ui;

import androidx.media3.common.Format;

public interface TrackNameProvider {
    String getTrackName(Format format);
}
