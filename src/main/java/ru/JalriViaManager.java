/*
 * Queries MediaStore for JPEG photos and recompresses one photo at a time. Each photo is written
 * to a hidden temp file beside the original, its EXIF tags are copied, and the temp file replaces
 * the original only when it came out smaller; otherwise the original stays untouched. A single
 * shared instance is kept per process.
 */
package ru;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger2;
import media.MediaStoreHelper;
import wu.PhotoItem;

/**
 * Photo compress: finds the JPEG photos on the device and writes them again at a lower quality,
 * keeping the new file only when it is smaller.
 */
public final class JalriViaManager {
    public static final Logger2 LOG = Logger2.forClass(JalriViaManager.class);
    /**
     * query() reads these columns by position 0 to 5, so their order must match the PhotoItem
     * arguments built there.
     */
    public static final String[] COLUMNS = {"_id", "_data", "_size", "date_modified", "width", "height"};
    /**
     * These tags are carried over to the recompressed file, since decoding to a Bitmap and writing
     * it again loses the photo's metadata.
     */
    private static final String[] EXIF_TAGS = {ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_GPS_PROCESSING_METHOD};
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile JalriViaManager instance;

    public final Context context;

    private JalriViaManager(Context context) {
        // The application context is kept, so the shared instance holds no activity. The context
        // passed on later getInstance calls is ignored.
        this.context = context.getApplicationContext();
    }

    public static JalriViaManager getInstance(Context context) {
        if (instance == null) {
            synchronized (JalriViaManager.class) {
                if (instance == null) {
                    instance = new JalriViaManager(context);
                }
            }
        }
        return instance;
    }

    /** The JPEG photos on the device, newest first. */
    public List<PhotoItem> loadPhotos() {
        return query("mime_type = ?", new String[]{"image/jpeg"});
    }

    /** The photo with the media id, or null when it is gone. */
    public PhotoItem getPhoto(long id) {
        List<PhotoItem> list = query("_id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Sorts newest first. Rows with a null path or a file no longer on disk are skipped.
     * date_modified is in seconds and is multiplied by 1000, so 1000 becomes 1000000. On any
     * exception the error is logged and the rows read so far are returned.
     */
    private List<PhotoItem> query(String selection, String[] args) {
        ArrayList<PhotoItem> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                selection, args, "date_modified DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && new File(path).exists()) {
                    list.add(new PhotoItem(cursor.getLong(0), path, cursor.getLong(2), cursor.getLong(3) * 1000L,
                            cursor.getInt(4), cursor.getInt(5)));
                }
            }
        } catch (Exception e) {
            LOG.error("Fail to query photos", e);
        }
        return list;
    }

    /**
     * Writes the photo again as a JPEG of the quality and replaces the original when the result is
     * smaller; returns the photo's size afterwards.
     */
    public long compress(PhotoItem photo, int quality) {
        File original = new File(photo.path);
        // A file that cannot be decoded is left as it is, and its current size is returned.
        Bitmap bitmap = BitmapFactory.decodeFile(photo.path);
        if (bitmap == null) {
            return original.length();
        }
        // The temp file sits in the same folder under a hidden name, so IMG_1.jpg is written as
        // .IMG_1.jpg.compressing, and renameTo then moves it within one directory.
        File temp = new File(original.getParentFile(), "." + original.getName() + ".compressing");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            LOG.error("Fail to compress " + photo.path, e);
            temp.delete();
            return original.length();
        } finally {
            // The bitmap is recycled whether writing succeeded or failed.
            bitmap.recycle();
        }
        long before = original.length();
        // Checked in order: the output is not empty, the EXIF copy worked, the output is smaller
        // than the original, and the rename succeeded. The size is compared after the EXIF copy
        // because copied tags add bytes. For example, 4000000 bytes recompressed to 2500000
        // replaces the original. If any check fails, the temp file is deleted and the old size is
        // returned.
        if (temp.length() > 0 && copyExif(original, temp) && temp.length() < before && temp.renameTo(original)) {
            // The file is rescanned so the media store picks up the new size.
            MediaStoreHelper.scanFiles(context, Collections.singletonList(original.getAbsolutePath()));
            return original.length();
        }
        temp.delete();
        return before;
    }

    /**
     * Returns true even when no tag needed copying, and false only when reading or saving the EXIF
     * data throws IOException.
     */
    private boolean copyExif(File from, File to) {
        try {
            ExifInterface src = new ExifInterface(from.getAbsolutePath());
            ExifInterface dst = new ExifInterface(to.getAbsolutePath());
            boolean copied = false;
            for (String tag : EXIF_TAGS) {
                String value = src.getAttribute(tag);
                // Values the new file already reads the same (defaults such as an undefined
                // orientation) are left alone.
                if (value != null && !value.equals(dst.getAttribute(tag))) {
                    dst.setAttribute(tag, value);
                    copied = true;
                }
            }
            // The temp file is rewritten only when at least one tag changed.
            if (copied) {
                dst.saveAttributes();
            }
            return true;
        } catch (IOException e) {
            LOG.error("Fail to copy metadata of " + from.getPath(), e);
            return false;
        }
    }
}
