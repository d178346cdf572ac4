package videocompress.data;

import android.content.Context;

import database.DatabaseOpenHelper;

import storage.DatabaseHolder;

/**
 * Reads and writes the video_compressed_record table of {@link VideoRecordDatabase}.
 */
public final class VideoRecordRepository extends DatabaseHolder {
    public VideoRecordRepository(Context context, DatabaseOpenHelper openHelper) {
        super(context, openHelper);
    }
}
