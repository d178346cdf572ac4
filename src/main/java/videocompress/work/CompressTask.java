/*
 * Runs a VideoCompressController's compression queue on a worker thread, one item at a time. It
 * reads and writes the controller's shared state: pendingItems, the cancelled flag, stopped,
 * completedResults and currentItem. For each item it records the planned output path in
 * preferences and picks bitrate, frame rate and size from the level. Items whose estimated output
 * would not be small enough are skipped; the rest are transcoded to a timestamped file that is
 * then renamed into place. Each item's start, progress and result go to every listener through
 * this package's Consumer classes, and the run ends with a list-changed callback.
 */
package videocompress.work;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.ItemProgressCallback;
import app.core.AppPreferences;
import app.media2.MediaProbe;
import commonutil.ThreadUtils;
import database.DatabaseOpenHelper;
import util.FileUtils;
import fileutil.ResultNotifier;
import listener.CompressResultNotifier;
import media.MediaSource;
import notification.NotificationParams;
import notification.NotificationHelper;
import storage.DatabaseHolder;
import videomodel.CompressPreviewItem;
import videocompress.model.CompressResult;
import videocompress.model.VideoInfo;
import videocompress.transcode.Transcoder;

public final class CompressTask implements Runnable {
    public final VideoCompressController controller;
    /**
     * Only 1, 2 or 3 are accepted. Any other value makes run throw IllegalArgumentException at the
     * first item, outside the try block, so the exception leaves run.
     */
    public final int compressLevel;
    /**
     * When true, the output is renamed onto the source path, which replaces the original, and the
     * saved space is counted.
     */
    public final boolean deleteOriginal;

    public CompressTask(VideoCompressController videoCompressController, int compressLevel, boolean deleteOriginal) {
        this.controller = videoCompressController;
        this.compressLevel = compressLevel;
        this.deleteOriginal = deleteOriginal;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoCompressController videoCompressController = this.controller;
        // The iterator walks the list that is set when run starts. The cancelled flag is read once
        // per item, so a cancel ends the loop only between items and never interrupts a transcode
        // from here.
        Iterator<CompressPreviewItem> it = videoCompressController.pendingItems.iterator();
        List<VideoCompressController.CompressListener> listeners;
        while (true) {
            boolean hasNext = it.hasNext();
            AtomicBoolean atomicBoolean = videoCompressController.cancelled;
            Vector completedResults = videoCompressController.completedResults;
            listeners = videoCompressController.listeners;
            Context context = videoCompressController.context;
            if (!hasNext) {
                videoCompressController.currentItem = null;
                // The summary notification is posted only when the queue finishes normally. A stop
                // or cancel skips it, but listeners still get the final list.
                if (!atomicBoolean.get() && !videoCompressController.stopped) {
                    // Counts successful results on a copy of the Vector, and the plural string is
                    // chosen by that count; for example, three results with one failure give 2.
                    int successCount = (int) new ArrayList<>(completedResults).stream().filter(new ResultFilter(0)).count();
                    Resources resources = context.getResources();
                    String quantityString = resources.getQuantityString(R.plurals.keep_video_compressed_notification, successCount, successCount);
                    NotificationParams notificationParams = new NotificationParams(quantityString, "");
                    notificationParams.smallIcon = R.drawable.keep_ic_notification;
                    notificationParams.largeIcon = R.drawable.keep_ic_notification_video_compressor;
                    notificationParams.autoCancel = true;
                    notificationParams.tag = "video_compress_result";
                    NotificationHelper.show(230412, context, notificationParams);
                }
                listeners.forEach(new ListChangedNotifier(videoCompressController));
                return;
            }
            CompressPreviewItem compressPreviewItem = it.next();
            // A cancel seen here drops the item just taken and jumps past the loop. There
            // currentItem is cleared and listeners get the list through ListenerNotifier mode 0.
            if (atomicBoolean.get()) {
                break;
            }
            videoCompressController.currentItem = compressPreviewItem;
            listeners.forEach(new ItemStartedNotifier(compressPreviewItem));
            File file = new File(compressPreviewItem.path);
            // The output goes beside the source as compressed-<yyyyMMddHHmmssSSS>.mp4, using the
            // current time formatted with the shared DATE_FORMAT, so names differ per millisecond.
            File outputFile = new File(file.getParentFile(), "compressed-" + VideoCompressController.DATE_FORMAT.format(Long.valueOf(System.currentTimeMillis())) + ".mp4");
            String absolutePath = outputFile.getAbsolutePath();
            // Add the output path to the stored temp path set
            Set<String> storedPaths = Collections.emptySet();
            SharedPreferences sharedPreferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                storedPaths = sharedPreferences.getStringSet("temp_path_set", storedPaths);
            }
            Set<String> tempPaths;
            if (storedPaths == null) {
                tempPaths = new HashSet<>();
            } else {
                // The returned set is copied because SharedPreferences forbids changing the
                // instance that getStringSet returns; the copy is what gets stored back.
                tempPaths = new HashSet<>(storedPaths);
            }
            tempPaths.add(absolutePath);
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (sharedPreferences2 == null) {
                editor = null;
            } else {
                editor = sharedPreferences2.edit();
            }
            if (editor != null) {
                editor.putStringSet("temp_path_set", tempPaths);
                editor.apply();
            }
            // The source size is read before transcoding and is used only later, to count saved
            // space.
            long size = FileUtils.getSize(file);
            Transcoder transcoder = new Transcoder();
            transcoder.context = context;
            VideoInfo videoInfoReadMedata = MediaProbe.readMetadata(file.getAbsolutePath());
            // Starts from the item's own dimensions. Only level 3 with readable metadata changes
            // them, and the size estimate below uses them.
            int outputWidth = compressPreviewItem.width;
            int outputHeight = compressPreviewItem.height;
            int level = this.compressLevel;
            int bitrate;
            // Levels differ in the factor passed to computeBytes and in frame rate: level 1 uses
            // 2.0 at 30 fps, level 2 uses 1.0 at 30 fps, and level 3 uses 0.5 at 20 fps on
            // possibly halved dimensions. Unreadable metadata falls back to a fixed bitrate per
            // level.
            if (level == 1) {
                if (videoInfoReadMedata == null) {
                    bitrate = 8000000;
                } else {
                    bitrate = MediaProbe.computeBytes(2.0f, videoInfoReadMedata.width, videoInfoReadMedata.height);
                }
                transcoder.fps = 30;
            } else if (level == 2) {
                if (videoInfoReadMedata == null) {
                    bitrate = 4000000;
                } else {
                    bitrate = MediaProbe.computeBytes(1.0f, videoInfoReadMedata.width, videoInfoReadMedata.height);
                }
                transcoder.fps = 30;
            } else {
                if (level != 3) {
                    throw new IllegalArgumentException("Illegal CompressLevel:" + level);
                }
                transcoder.fps = 20;
                if (videoInfoReadMedata == null) {
                    bitrate = 2000000;
                } else {
                    // Halve the resolution only while both sides stay at least 360
                    outputWidth = videoInfoReadMedata.width / 2;
                    outputHeight = videoInfoReadMedata.height;
                    int halve = (outputWidth < 360 || outputHeight / 2 < 360) ? 0 : 1;
                    if (halve == 0) {
                        outputWidth = videoInfoReadMedata.width;
                    }
                    if (halve != 0) {
                        outputHeight /= 2;
                    }
                    bitrate = MediaProbe.computeBytes(0.5f, outputWidth, outputHeight);
                    // Output dimensions are set on the transcoder only in this branch; the other
                    // levels leave them unset.
                    transcoder.outputWidth = outputWidth;
                    transcoder.outputHeight = outputHeight;
                }
            }
            // Example for the check below: an original of 100,000,000 bytes gives a limit of
            // 95,000,000. An estimate of 96,000,000 keeps the original, while 90,000,000 goes on
            // to transcode.
            float estimatedSize = MediaProbe.estimateSize(outputWidth, outputHeight, level, compressPreviewItem.duration);
            long originalSize = compressPreviewItem.size;
            // Keep the original when compressing would save less than 5%
            if (estimatedSize > originalSize * 0.95f) {
                // The kept item reports its original height, width, size and path. Listeners see
                // progress 100 and then a CompressResultNotifier with 2, not onItemCompleted.
                CompressResult compressResultOf = CompressResult.of(compressPreviewItem, compressPreviewItem.height, compressPreviewItem.width, originalSize, compressPreviewItem.path);
                completedResults.add(compressResultOf);
                listeners.forEach(new ProgressCompleteNotifier(compressPreviewItem));
                listeners.forEach(new CompressResultNotifier(compressResultOf, 2));
            } else {
                try {
                    transcoder.bitrate = bitrate;
                    String sourcePath = file.getAbsolutePath();
                    MediaSource mediaSource = new MediaSource();
                    mediaSource.path = sourcePath;
                    transcoder.source = mediaSource;
                    transcoder.outputPath = outputFile.getAbsolutePath();
                    transcoder.progressCallback = new ItemProgressCallback(13, videoCompressController, compressPreviewItem);
                    transcoder.execute();
                    // Success needs three things: the output must be smaller than the source as
                    // measured now, its metadata must be readable, and the rename must work.
                    long outputSize = FileUtils.getSize(outputFile);
                    boolean isSmaller = outputSize < FileUtils.getSize(file);
                    VideoInfo outputInfo = MediaProbe.readMetadata(outputFile.getAbsolutePath());
                    // Without deleteOriginal the target drops the prefix, so
                    // compressed-<timestamp>.mp4 becomes <timestamp>.mp4 in the same folder. With
                    // deleteOriginal the target is the source path itself.
                    File targetFile = this.deleteOriginal ? new File(compressPreviewItem.path) : new File(outputFile.getParent(), outputFile.getName().replace("compressed-", ""));
                    CompressResult compressResult;
                    if (isSmaller) {
                        if (outputInfo != null && outputFile.renameTo(targetFile)) {
                            compressResult = CompressResult.of(compressPreviewItem, outputInfo.height, outputInfo.width, outputSize, targetFile.getAbsolutePath());
                            // A row holding both paths, both sizes and the current time goes into
                            // video_compressed_record through the controller's repository.
                            DatabaseHolder databaseHolder = videoCompressController.repository;
                            String compressedPath = targetFile.getAbsolutePath();
                            CompressPreviewItem originalItem = compressResult.item;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("compressed_path", compressedPath);
                            contentValues.put("compressed_size", Long.valueOf(compressResult.size));
                            contentValues.put("original_path", originalItem.path);
                            contentValues.put("original_size", Long.valueOf(originalItem.size));
                            contentValues.put("record_timestamp", Long.valueOf(System.currentTimeMillis()));
                            ((DatabaseOpenHelper) databaseHolder.openHelper).getWritableDatabase().insert("video_compressed_record", null, contentValues);
                            ResultNotifier.show(context, null, compressResult.outputPath);
                            if (this.deleteOriginal) {
                                // Counted only when the original is replaced; size minus outputSize is
                                // positive because the output was smaller.
                                AppPreferences.addSavedSpace(context, size - outputSize);
                            }
                        } else {
                            // Reached when the output metadata is unreadable or the rename failed;
                            // the item gets a failure result with the compress-error message.
                            compressResult = new CompressResult();
                            compressResult.item = compressPreviewItem;
                            compressResult.success = false;
                            compressResult.errorMessage = context.getString(R.string.error_occur_during_compress);
                        }
                    } else {
                        // The output is not smaller, so the result reports the original item
                        // unchanged.
                        compressResult = CompressResult.of(compressPreviewItem, compressPreviewItem.height, compressPreviewItem.width, compressPreviewItem.size, compressPreviewItem.path);
                    }
                    completedResults.add(compressResult);
                    listeners.forEach(new ItemCompletedNotifier(compressResult));
                } catch (RuntimeException e) {
                    // Removes any partial output. A failure result is added and listeners are told
                    // this item completed.
                    if (outputFile.exists()) {
                        FileUtils.delete(outputFile);
                    }
                    CompressResult failedResult = new CompressResult();
                    failedResult.item = compressPreviewItem;
                    failedResult.success = false;
                    failedResult.errorMessage = context.getString(R.string.error_occur_during_compress);
                    completedResults.add(failedResult);
                    listeners.forEach(new ItemCompletedNotifier(failedResult));
                } catch (Exception e10) {
                    CompressResult errorResult = new CompressResult();
                    errorResult.item = compressPreviewItem;
                    errorResult.success = false;
                    errorResult.errorMessage = context.getString(R.string.error_occur_during_compress);
                    completedResults.add(errorResult);
                }
            }
            // Waits half a second before taking the next item.
            ThreadUtils.sleep(500L);
        }
        // Reached only through the cancel break.
        videoCompressController.currentItem = null;
        listeners.forEach(new ListenerNotifier(videoCompressController, 0));
    }
}
