/*
 * Runs one deferred action, chosen by kind, using target and up to three arguments fixed at
 * construction. Kind 0 forwards a media load event, kind 1 hands a completion listener,
 * initialization parameters and an activity to g_2.m, and kind 2 delivers a pending purchase
 * result. Any other kind writes a base64 payload to a file in the public Downloads folder. Each
 * branch casts the fields in its own order, so the creator must pass them to suit the kind.
 */
package app.callback;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Pair;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.ironsource.rx_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public final class TaskRunnable2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable2(Object target, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.media3.exoplayer.k_2.a_2 forwarder = (androidx.media3.exoplayer.k_2.a_2) target;
                Pair pair = (Pair) arg1;
                mediasource.LoadEventInfo loadDetails = (mediasource.LoadEventInfo) arg2;
                mediasource.MediaLoadInfo mediaDetails = (mediasource.MediaLoadInfo) arg3;
                // pair.first is the Integer and pair.second the period id, passed to G ahead of
                // the load and media details.
                forwarder.outer.h.G((Integer) pair.first, (source.MediaSourceEvents.MediaPeriodId) pair.second, loadDetails, mediaDetails);
                return;
            case 1:
                com.applovin.impl.mediation.g_2.m((com.applovin.impl.mediation.g_2) target, (MaxAdapter.OnCompletionListener) arg1, (MaxAdapterInitializationParameters) arg2, (Activity) arg3);
                return;
            case 2:
                // In this branch target is the pending result and arg1 the handler, so the handler
                // gets the stored code and details plus the two arguments.
                billing.PurchaseResultHandler.PendingPurchaseResult pendingPurchaseResult = (billing.PurchaseResultHandler.PendingPurchaseResult) target;
                ((billing.PurchaseResultHandler) arg1).deliverResult(pendingPurchaseResult.code, pendingPurchaseResult.details, (billing.PurchaseData) arg2, (billing.PurchaseOptions) arg3);
                return;
            default:
                browser.data.DownloadController downloadController = (browser.data.DownloadController) target;
                String fileName = (String) arg1;
                String base64Data = (String) arg2;
                String mimeType = (String) arg3;
                logging.Logger2 logger = browser.data.DownloadController.logger;
                downloadController.getClass();
                // The file goes in the public Downloads directory under the path built from
                // fileName. It is prepared before any bytes are decoded.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.util.CommonUtils.buildBrowserPath(fileName));
                util.FileUtils.prepareFile(file);
                OutputStream outputStream = null;
                try {
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed input throws
                        // IllegalArgumentException, which the catch below logs.
                        byte[] decoded = Base64.decode(base64Data, 0);
                        // From API 26 (O) the NIO Files stream is used; older versions fall back
                        // to FileOutputStream.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            outputStream = Files.newOutputStream(file.toPath());
                        } else {
                            outputStream = new FileOutputStream(file);
                        }
                        outputStream.write(decoded);
                        // The media scanner and the system download list are told about the file
                        // only after a successful write. Then a task carrying the file is posted
                        // to the controller's handler.
                        media.MediaScanHelper.scanFile(downloadController.appContext, file.getAbsolutePath());
                        downloadController.downloadManager.addCompletedDownload(fileName, fileName, true, mimeType, file.getAbsolutePath(), file.length(), true);
                        downloadController.handler.post(new rx_2(21, downloadController, file));
                        return;
                    } catch (Exception exception) {
                        browser.data.DownloadController.logger.error(null, exception);
                        return;
                    }
                } finally {
                    // Runs on success and failure alike. outputStream is still null if the failure
                    // came before the stream was opened.
                    ioutil.IoUtils.closeQuietly(outputStream);
                }
        }
    }
}
