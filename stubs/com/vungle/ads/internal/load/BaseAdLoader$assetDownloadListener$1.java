// Stand-in for the Vungle SDK's download listener of BaseAdLoader: records a failed download.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;

public final class BaseAdLoader$assetDownloadListener$1 {
    private BaseAdLoader$assetDownloadListener$1() {
    }

    public static void b(BaseAdLoader loader, DownloadRequest request, AssetDownloadListener.DownloadError error) {
        loader.failedDownloads.add(request);
        loader.lastError = error;
    }
}
