// Stand-in for the media3 copy bundled with BidMachine (an outside SDK no registry serves): the
// playback device and its volume range.
package io.bidmachine.media3.common;

public final class DeviceInfo {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
