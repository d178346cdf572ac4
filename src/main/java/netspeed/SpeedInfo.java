package netspeed;

/**
 * One network speed sample, in bytes per second.
 */
public class SpeedInfo {
    public final long uploadSpeed;
    public final long downloadSpeed;

    public SpeedInfo(long uploadSpeed, long downloadSpeed) {
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
    }
}
