// Stand-in for the Vungle SDK's AssetDownloadListener: told how an asset download went.
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
    /** Why a download failed. */
    class DownloadError {
        public final int reason;

        public DownloadError(int reason) {
            this.reason = reason;
        }
    }
}
