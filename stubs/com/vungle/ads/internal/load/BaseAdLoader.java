// Stand-in for the Vungle SDK's BaseAdLoader: loads an ad and keeps its failed downloads.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;

import java.util.ArrayList;
import java.util.List;

public class BaseAdLoader {
    public final List<DownloadRequest> failedDownloads = new ArrayList<>();
    public AssetDownloadListener.DownloadError lastError;
}
