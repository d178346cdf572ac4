// Stand-in for the Vungle SDK's DownloadRequest: an asset to download.
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
    public final String url;

    public DownloadRequest(String url) {
        this.url = url;
    }
}
