package app.speedtest;

/** Told when a transfer phase of the speed test has ended. */
public interface SpeedTestCallback {
    void onDownloadFinish();

    void onUploadFinish();
}
