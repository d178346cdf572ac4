/*
 * Finds files under a directory with a given extension by querying the MediaStore files table of
 * the external volume. Each query returns a page of up to 500 rows with a positive size, and every
 * listed file still on disk is reported to an ApkScanTask. scanObsoleteApks starts after id 0 and
 * keeps requesting pages after the last id seen. It stops when a page comes back empty, a query
 * fails, or the task is cancelled. On API 30 and later the query goes through a Bundle of query
 * arguments; older versions put the limit into the sort-order string. scanMediaFiles separately
 * asks the media scanner to index given paths.
 */
package app.core;

import app.compat.ContentResolverQueryCompat;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import helpers.StringHelper;

import logging.Logger2;
import model.ApkFile;
import scanner.ApkScanTask;

import java.io.File;

public final class ObsoleteApkScanner {
    public static final Logger2 LOG = Logger2.forClass(ObsoleteApkScanner.class);
    /**
     * Content URI of the external volume's Files collection, which lists files of all types, not
     * only media.
     */
    public static final Uri EXTERNAL_FILES_URI = MediaStore.Files.getContentUri("external");

    // Queries one page of up to 500 matching files with an id above the given one
    public static ApkQueryPage queryObsoleteApkPage(Context context, String dirPath, String extension, Uri uri, int afterId, ApkScanTask task) {
        Cursor query;
        String[] projection = {"", "_data", "_size"};
        // The two ? placeholders bind afterId and a LIKE pattern built from dirPath, "%" and
        // extension. Because % also matches "/", paths in subfolders that end with the extension
        // match as well.
        String[] selectionArgs = {String.valueOf(afterId), StringHelper.concat(dirPath, "%", extension)};
        ApkQueryPage apkQueryPage = new ApkQueryPage();
        // The Bundle keys are the ContentResolver QUERY_ARG_* constants written out, carrying the
        // limit, selection and arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sort-columns", "");
            bundle.putInt("android:query-arg-limit", 500);
            bundle.putString("android:query-arg-sql-selection", "_size > 0 AND _id > ? AND _data Like ? ");
            bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
            try {
                Cursor queryContent = ContentResolverQueryCompat.queryContent(context.getContentResolver(), uri, projection, bundle);
                if (queryContent != null) {
                    try {
                        // hasMore becomes true as soon as a page has any row, so paging ends only
                        // on an empty page. For example, 1000 matches take pages of 500 and 500,
                        // then one empty query.
                        if (queryContent.moveToFirst()) {
                            apkQueryPage.hasMore = true;
                            int idColumn = queryContent.getColumnIndex("");
                            int dataColumn = queryContent.getColumnIndex("_data");
                            int sizeColumn = queryContent.getColumnIndex("_size");
                            while (true) {
                                // lastId is updated for every row, including rows whose file no
                                // longer exists, so the next page starts after them.
                                apkQueryPage.lastId = queryContent.getInt(idColumn);
                                String path = queryContent.getString(dataColumn);
                                // Rows still indexed but whose file is gone from disk are not
                                // reported.
                                if (new File(path).exists()) {
                                    task.onApkFound(new ApkFile(path, queryContent.getLong(sizeColumn)));
                                }
                                if (!queryContent.moveToNext()) {
                                    break;
                                } else if (task.isCancelled()) {
                                    break;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            queryContent.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                if (queryContent != null) {
                    queryContent.close();
                }
            } catch (Exception e) {
                LOG.error("Find obsolete apk failed", e);
                apkQueryPage.hasMore = false;
            }
        } else {
            try {
                // Before API 30 the limit rides on the sort order "_id LIMIT 500". Rows come in
                // ascending _id, so lastId ends as the page's largest id.
                query = context.getContentResolver().query(uri, projection, "_size > 0 AND _id > ? AND _data Like ? ", selectionArgs, "_id LIMIT 500");
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            apkQueryPage.hasMore = true;
                            int idColumn = query.getColumnIndex("");
                            int dataColumn = query.getColumnIndex("_data");
                            int sizeColumn = query.getColumnIndex("_size");
                            while (true) {
                                apkQueryPage.lastId = query.getInt(idColumn);
                                String path = query.getString(dataColumn);
                                if (new File(path).exists()) {
                                    task.onApkFound(new ApkFile(path, query.getLong(sizeColumn)));
                                }
                                if (!query.moveToNext()) {
                                    break;
                                } else if (task.isCancelled()) {
                                    break;
                                }
                            }
                        }
                    } catch (Throwable th3) {
                        try {
                            query.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                }
                if (query != null) {
                    query.close();
                }
            } catch (Exception e) {
                LOG.error("Find obsolete apk failed", e);
                apkQueryPage.hasMore = false;
            }
        }
        return apkQueryPage;
    }

    /**
     * Requests scanning of the given paths with no MIME types. The listener is called once per
     * path and passes a message, the path and this class's logger to i_2.i.
     */
    public static void scanMediaFiles(Context context, String... strArr) {
        MediaScannerConnection.scanFile(context, strArr, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override // android.media.MediaScannerConnection.OnScanCompletedListener
            public final void onScanCompleted(String str, Uri uri) {
                androidx.emoji2.text.i_2.i("Scan completed: ", str, ObsoleteApkScanner.LOG);
            }
        });
    }

    /**
     * Runs all page queries on the calling thread. The first query gets the application context
     * and later ones the context as passed. For example, if matching ids run 1..1200, pages end at
     * 500, 1000 and 1200, and then an empty page stops the loop.
     */
    public static void scanObsoleteApks(Context context, String dirPath, String extension, ApkScanTask task) {
        Uri uri = EXTERNAL_FILES_URI;
        ApkQueryPage page = queryObsoleteApkPage(context.getApplicationContext(), dirPath, extension, uri, 0, task);
        while (page.hasMore && !task.isCancelled()) {
            page = queryObsoleteApkPage(context, dirPath, extension, uri, page.lastId, task);
        }
    }
}
