/*
 * Holds, as one process-wide instance, the state a compression run shares with CompressTask: the
 * pending items, the current item, a cancelled flag, a stopped switch, the Vector of results and
 * the synchronized listener list. It also builds CompressPreviewItems from the device media store,
 * either for a list of ids or for all videos. Each item is enriched with metadata read from its
 * file, and only existing files with a positive duration are kept. The constructor opens the
 * shared record database once so that results can be written through the repository.
 */
package videocompress.work;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import app.media2.MediaProbe;
import executor.CompressThreadFactory;
import logging.Logger2;
import videocompress.data.VideoRecordDatabase;
import videocompress.data.VideoRecordRepository;
import videomodel.CompressPreviewItem;
import videocompress.model.CompressResult;
import videocompress.model.VideoInfo;

public final class VideoCompressController {
    public static final Logger2 LOG = new Logger2("VideoCompressController");

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built
     * controller to other threads.
     */
    public static volatile VideoCompressController instance;
    public final VideoRecordRepository repository;
    public final Context context;
    public final ThreadPoolExecutor executor;
    public Future<?> compressFuture;
    /**
     * Read by CompressTask before each item; setting it ends the queue after the current item.
     */
    public final AtomicBoolean cancelled;
    /**
     * A Vector so the worker can add results while listeners' copies are made on other threads.
     */
    public final Vector completedResults;
    public final List<CompressListener> listeners;
    public int pendingCount;
    public List<CompressPreviewItem> pendingItems;
    public CompressPreviewItem currentItem;
    public boolean stopped;
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS",
            Locale.ENGLISH);

    public interface CompressListener {
        void onItemCompleted(CompressResult result);

        void onItemProgress(CompressPreviewItem item, int percent);

        void onItemStarted(CompressPreviewItem item);

        void onListChanged(ArrayList results);
    }

    public VideoCompressController(Context context) {
        this.pendingCount = 0;
        // No core threads and at most 100 threads; idle threads end after 30 seconds, and at most
        // 1000 tasks wait in the queue.
        this.executor = new ThreadPoolExecutor(0, 100, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(1000), new CompressThreadFactory(this, 1));
        this.stopped = false;
        this.listeners = Collections.synchronizedList(new LinkedList<>());
        this.completedResults = new Vector<>();
        // Empty until a run supplies items, so iterating it before then does nothing.
        this.pendingItems = Collections.emptyList();
        this.cancelled = new AtomicBoolean(false);
        this.context = context;
        // Same double-checked pattern as getInstance: the database object is created once per
        // process under the class lock, with the given file name and version 1.
        if (VideoRecordDatabase.instance == null) {
            synchronized (VideoRecordDatabase.class) {
                if (VideoRecordDatabase.instance == null) {
                    VideoRecordDatabase.instance = new VideoRecordDatabase(context, "video_compressed_record.db", 1);
                }
            }
        }
        this.repository = new VideoRecordRepository(context, VideoRecordDatabase.instance);
    }


    /**
     * The first caller's context is kept; later calls return the same controller whatever context
     * they pass.
     */
    public static VideoCompressController getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoCompressController.class) {
                if (instance == null) {
                    instance = new VideoCompressController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns items in the order of ids, dropping ids the media store does not return or that
     * queryInto filters out. Null, empty or a failed query gives an empty list, and a repeated id
     * appears twice as the same object.
     */
    public final List<CompressPreviewItem> queryItems(List<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            String[] idArgs = ids.toArray(new String[ids.size()]);
            // One placeholder per id, joined by commas. For example, three ids give "_id IN
            // (?,?,?)", with the ids bound as arguments.
            StringBuilder placeholders = new StringBuilder(idArgs.length * 2);
            for (int i = 0; i < idArgs.length; i++) {
                if (i > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
            }
            HashMap map = new HashMap();
            try {
                queryInto(map, "_id IN (" + placeholders + ")", idArgs);
                return (List) ids.stream().filter(new MatchPredicate(map, 0)).map(new ItemLookupFunction(map)).collect(Collectors.toList());
            } catch (Exception e) {
                LOG.error(null, e);
                return Collections.emptyList();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Every video of the media store that queryItems would keep, in the store's order; any
     * exception gives an empty list.
     */
    public final List<CompressPreviewItem> queryAllItems() {
        // The LinkedHashMap keeps the cursor's row order in the returned list.
        LinkedHashMap<String, CompressPreviewItem> map = new LinkedHashMap<>();
        try {
            queryInto(map, null, null);
        } catch (Exception e) {
            LOG.error(null, e);
            return Collections.emptyList();
        }
        return new ArrayList<>(map.values());
    }

    /** Puts the media store's videos that match the selection into the map, by id. */
    private void queryInto(Map map, String selection, String[] selectionArgs) {
        ContentResolver contentResolver = this.context.getContentResolver();
        String[] projection = {"_id", "_data", "_size", "date_added", "duration", "width", "height"};
        // try-with-resources closes the cursor even when reading a row throws; the exception still
        // reaches the callers, which log it.
        try (Cursor cursorQuery = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)) {
            if (cursorQuery != null && cursorQuery.moveToFirst()) {
                int idColumn = cursorQuery.getColumnIndexOrThrow("_id");
                int pathColumn = cursorQuery.getColumnIndexOrThrow("_data");
                int sizeColumn = cursorQuery.getColumnIndexOrThrow("_size");
                int dateColumn = cursorQuery.getColumnIndexOrThrow("date_added");
                int durationColumn = cursorQuery.getColumnIndexOrThrow("duration");
                int widthColumn = cursorQuery.getColumnIndexOrThrow("width");
                int heightColumn = cursorQuery.getColumnIndexOrThrow("height");
                do {
                    String id = cursorQuery.getString(idColumn);
                    String path = cursorQuery.getString(pathColumn);
                    long size = cursorQuery.getLong(sizeColumn);
                    // date_added is stored in seconds; multiplying by 1000 gives milliseconds.
                    long date = cursorQuery.getLong(dateColumn) * 1000;
                    long duration = cursorQuery.getLong(durationColumn);
                    int width = cursorQuery.getInt(widthColumn);
                    int height = cursorQuery.getInt(heightColumn);
                    CompressPreviewItem compressPreviewItem = new CompressPreviewItem(id, path, size, date, duration, width, height);
                    // Metadata read from the file, when available, replaces the store's duration,
                    // rotation, width and height.
                    VideoInfo videoInfoReadMedata = MediaProbe.readMetadata(path);
                    if (videoInfoReadMedata != null) {
                        compressPreviewItem.duration = videoInfoReadMedata.duration;
                        compressPreviewItem.rotation = videoInfoReadMedata.rotation;
                        compressPreviewItem.width = videoInfoReadMedata.width;
                        compressPreviewItem.height = videoInfoReadMedata.height;
                    }
                    // The duration test uses the store's value, not the one just read from the
                    // file. A row that fails any test is left out of the map.
                    if (!TextUtils.isEmpty(path) && new File(path).exists() && duration > 0) {
                        map.put(id, compressPreviewItem);
                    }
                } while (cursorQuery.moveToNext());
            }
        }
    }

}
