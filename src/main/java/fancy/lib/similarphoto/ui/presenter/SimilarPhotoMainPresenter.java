/*
 * Scans the device's photos for runs of similar shots and moves the ones the user picks into the
 * photo recycle bin. The scan reads photos oldest first and hashes each one. It chains neighbours
 * that are at most a minute apart and differ in at most 10 hash bits into numbered groups. It
 * reports progress, then hands the view the groups and their total size. Cleaning moves each
 * chosen file, records it in the recycle bin table and removes its media store entry. It then
 * prunes the cleaned photos from the stored groups and drops any group left with one photo. In
 * this class the groups list is replaced only inside handler posts on the main thread. attachView
 * must run first to create the RecycleBinManager.
 */
package fancy.lib.similarphoto.ui.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.core.RecycleBinPaths;
import cleaner.RecycleBinManager;
import common.AppExecutors;
import contract.SimilarPhotoCleanPresenter;
import contract.SimilarPhotoMainView;
import jalrivia.model.PhotoGroup;
import logging.Logger2;
import mvp.PresenterBase;
import presenter.BaseView;
import wu.PhotoItem;

/**
 * Finds groups of similar photos (taken close together and alike at 9x8 pixels) and moves the
 * photos the user picks to the photo recycle bin.
 */
public class SimilarPhotoMainPresenter extends PresenterBase<SimilarPhotoMainView> implements SimilarPhotoCleanPresenter {
    public static final Logger2 LOG = Logger2.forClass(SimilarPhotoMainPresenter.class);
    /** Photos taken further apart than this are never alike. */
    public static final long MAX_TIME_GAP_MS = 60000L;
    /** The most differing bits of two difference hashes that still count as alike. */
    public static final int MAX_HASH_DISTANCE = 10;

    /** A step of the scan: how far it is, or that it is done. */
    public static final class ScanProgress {
        public final boolean finished;
        public final int value;

        public ScanProgress(boolean finished, int value) {
            this.finished = finished;
            this.value = value;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public RecycleBinManager recycleBinManager;
    /**
     * Holds the groups from the last scan. cleanPhotos prunes this list after each clean.
     */
    public ArrayList<PhotoGroup> groups = new ArrayList<>();

    @Override
    public void attachView(BaseView view) {
        recycleBinManager = new RecycleBinManager(view.getContext());
    }

    @Override
    public void startScan() {
        SimilarPhotoMainView view = this.view;
        if (view == null) {
            return;
        }
        view.showScanningState();
        // The application context keeps the worker from holding on to the activity.
        Context context = view.getContext().getApplicationContext();
        AppExecutors.executor.execute(() -> {
            List<PhotoItem> photos = loadPhotos(context);
            ArrayList<PhotoGroup> found = new ArrayList<>();
            PhotoGroup current = null;
            // The initial 0 is never compared, because previous is still null for the first photo.
            long previousHash = 0;
            PhotoItem previous = null;
            for (int i = 0; i < photos.size(); i++) {
                PhotoItem photo = photos.get(i);
                long hash = differenceHash(photo.path);
                // Each photo is compared only with the one just before it, so a group is a chain.
                // Photos 40 s apart each can span two minutes in total. Two photos 20 s apart with
                // 3 differing bits join; 61 s apart or 11 differing bits break the run.
                if (previous != null && photo.dateModified - previous.dateModified <= MAX_TIME_GAP_MS
                        && Long.bitCount(hash ^ previousHash) <= MAX_HASH_DISTANCE) {
                    if (current == null) {
                        // A new group starts with both the previous and the current photo. Its
                        // name is its 1-based number, so the first group found is "1".
                        current = new PhotoGroup(String.valueOf(found.size() + 1));
                        current.photos.add(previous);
                        found.add(current);
                    }
                    current.photos.add(photo);
                } else {
                    // A mismatch ends the run, and the next match starts a new group.
                    current = null;
                }
                previous = photo;
                previousHash = hash;
                int done = i + 1;
                // Progress is posted once per photo, so 200 photos give 200 main-thread messages.
                handler.post(() -> {
                    SimilarPhotoMainView v = this.view;
                    if (v != null) {
                        v.updateScanProgress(photos.size(), done);
                    }
                });
            }
            // The total counts every photo in every group, including those the user may keep.
            long totalSize = 0;
            for (PhotoGroup group : found) {
                for (PhotoItem photo : group.photos) {
                    totalSize += photo.size;
                }
            }
            long size = totalSize;
            handler.post(() -> {
                groups = found;
                SimilarPhotoMainView v = this.view;
                if (v != null) {
                    v.onScanStopped();
                    v.showScanResult(size, found);
                }
            });
        });
    }

    @Override
    public void cleanPhotos(Set<PhotoItem> photos) {
        SimilarPhotoMainView view = this.view;
        if (view == null || photos.isEmpty()) {
            return;
        }
        // Copying the set into a list gives the worker a fixed order and size, apart from any
        // later change to the caller's set.
        ArrayList<PhotoItem> toClean = new ArrayList<>(photos);
        view.showCleanProgressDialog(toClean.size(), "clean_similar_photos");
        AppExecutors.executor.execute(() -> {
            ArrayList<PhotoItem> cleaned = new ArrayList<>();
            for (int i = 0; i < toClean.size(); i++) {
                // Only photos that were actually moved are pruned later. A failed move leaves the
                // photo in its group.
                if (moveToRecycleBin(toClean.get(i))) {
                    cleaned.add(toClean.get(i));
                }
                int done = i + 1;
                handler.post(() -> {
                    SimilarPhotoMainView v = this.view;
                    if (v != null) {
                        v.updateCleanProgress(done);
                    }
                });
            }
            handler.post(() -> {
                ArrayList<PhotoGroup> left = new ArrayList<>();
                long sizeLeft = 0;
                for (PhotoGroup group : groups) {
                    // removeAll matches the cleaned items by PhotoItem equality.
                    group.photos.removeAll(cleaned);
                    group.selectedPhotos.removeAll(cleaned);
                    // A group of one photo has nothing alike left.
                    if (group.photos.size() > 1) {
                        left.add(group);
                        for (PhotoItem photo : group.photos) {
                            sizeLeft += photo.size;
                        }
                    }
                }
                // A group of 3 with 2 cleaned has 1 left and is dropped. With 1 cleaned it keeps
                // 2, stays, and both sizes are added.
                groups = left;
                SimilarPhotoMainView v = this.view;
                if (v != null) {
                    v.showCleanSuccess(left, sizeLeft, cleaned.size());
                }
            });
        });
    }

    /** Moves the photo into the photo recycle bin under a new name and records it there. */
    public boolean moveToRecycleBin(PhotoItem photo) {
        File file = new File(photo.path);
        // The random name keeps same-named photos from different folders from clashing in the bin.
        // The source path is stored so the photo can be put back.
        String uuid = UUID.randomUUID().toString();
        File binned = new File(RecycleBinPaths.getSimilarPhotoRecycleBin(recycleBinManager.context), uuid);
        // renameTo fails if the file is gone or the bin is on another filesystem. In that case
        // nothing is recorded.
        if (!file.exists() || !file.renameTo(binned)) {
            LOG.debug("Fail to move photo to recycle bin: " + photo.path);
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("source_path", photo.path);
        values.put("uuid", uuid);
        values.put("deleted_time", System.currentTimeMillis());
        values.put("width", photo.width);
        values.put("height", photo.height);
        values.put("size", photo.size);
        // date_taken stores the modified time in milliseconds, as loaded, not a capture time.
        values.put("date_taken", photo.dateModified);
        recycleBinManager.databaseHolder.openHelper.getWritableDatabase().insert("photo_recycle_bin", null, values);
        // Removing the entry for the old path stops galleries from listing the moved file.
        recycleBinManager.context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "_data = ?", new String[]{photo.path});
        return true;
    }

    /** The photos on the device, oldest first. */
    public static List<PhotoItem> loadPhotos(Context context) {
        ArrayList<PhotoItem> list = new ArrayList<>();
        String[] columns = {"_id", "_data", "_size", "date_modified", "width", "height"};
        // try-with-resources closes the cursor, and the loop condition allows a null cursor.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, "date_modified ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows whose file no longer exists are skipped.
                if (path != null && new File(path).exists()) {
                    // date_modified is in seconds and is converted to milliseconds to match
                    // MAX_TIME_GAP_MS. For example, 90 s becomes 90000 ms.
                    list.add(new PhotoItem(cursor.getLong(0), path, cursor.getLong(2), cursor.getLong(3) * 1000L,
                            cursor.getInt(4), cursor.getInt(5)));
                }
            }
        } catch (Exception e) {
            // Any failure returns the photos read so far instead of throwing.
            LOG.error("Fail to query photos", e);
        }
        return list;
    }

    /** 64 bits: whether each pixel of the photo at 9x8 is brighter than its right neighbour. */
    public static long differenceHash(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A bounds-only decode comes first to pick a sample size. For a 4000x3000 photo, 3000/64 =
        // 46, which the decoder rounds down to the power of two 32, giving roughly 125x94 pixels.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 64);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded hashes to 0. It then matches any neighbour whose hash has
        // at most 10 set bits.
        if (bitmap == null) {
            return 0;
        }
        // 9 columns give 8 left-to-right comparisons per row, and 8 rows make the 64 bits.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 9, 8, true);
        long hash = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                // Bits are shifted in row by row, so the top-left comparison ends up in the
                // highest bit.
                hash = (hash << 1) | (luminance(small.getPixel(x, y)) > luminance(small.getPixel(x + 1, y)) ? 1 : 0);
            }
        }
        return hash;
    }

    private static int luminance(int color) {
        // The weights 299, 587 and 114 sum to 1000, so the result is 1000 times a 0 to 255
        // brightness; pure white gives 255000. Alpha is ignored, and only the order of two values
        // matters here.
        return ((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114;
    }
}
