package videoframe;

import android.view.Display;

/**
 * Times the release of video frames to the display's refresh period.
 */
public final class FrameReleaseTimer {
    /** Unset until the display's refresh rate is known. */
    public long refreshPeriodNs = -9223372036854775807L;
    public long releaseOffsetNs = -9223372036854775807L;

    /** Watches the display. */
    public static final class DisplayWatcher {
        private DisplayWatcher() {
        }

        /** Told the display to read the refresh rate from. */
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
