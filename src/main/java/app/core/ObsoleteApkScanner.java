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
    public static final Uri EXTERNAL_FILES_URI = MediaStore.Files.getContentUri("external");

    // Queries one page of up to 500 matching files with an id above the given one
    public static ApkQueryPage queryObsoleteApkPage(Context context, String str, String str2, Uri uri, int i, ApkScanTask task) {
        Cursor query;
        String[] strArr = {"", "_data", "_size"};
        String[] strArr2 = {String.valueOf(i), StringHelper.concat(str, "%", str2)};
        ApkQueryPage apkQueryPage = new ApkQueryPage();
        int i2 = Build.VERSION.SDK_INT;
        Logger2 logger2 = LOG;
        if (i2 >= 30) {
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sort-columns", "");
            bundle.putInt("android:query-arg-limit", 500);
            bundle.putString("android:query-arg-sql-selection", "_size > 0 AND _id > ? AND _data Like ? ");
            bundle.putStringArray("android:query-arg-sql-selection-args", strArr2);
            try {
                Cursor queryContent = ContentResolverQueryCompat.queryContent(context.getContentResolver(), uri, strArr, bundle);
                if (queryContent != null) {
                    try {
                        if (queryContent.moveToFirst()) {
                            apkQueryPage.hasMore = true;
                            int columnIndex = queryContent.getColumnIndex("");
                            int columnIndex2 = queryContent.getColumnIndex("_data");
                            int columnIndex3 = queryContent.getColumnIndex("_size");
                            while (true) {
                                apkQueryPage.lastId = queryContent.getInt(columnIndex);
                                String string = queryContent.getString(columnIndex2);
                                if (new File(string).exists()) {
                                    task.onApkFound(new ApkFile(string, queryContent.getLong(columnIndex3)));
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
                logger2.error("Find obsolete apk failed", e);
            }
        } else {
            try {
                query = context.getContentResolver().query(uri, strArr, "_size > 0 AND _id > ? AND _data Like ? ", strArr2, "_id LIMIT 500");
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            apkQueryPage.hasMore = true;
                            int columnIndex4 = query.getColumnIndex("");
                            int columnIndex5 = query.getColumnIndex("_data");
                            int columnIndex6 = query.getColumnIndex("_size");
                            while (true) {
                                apkQueryPage.lastId = query.getInt(columnIndex4);
                                String string2 = query.getString(columnIndex5);
                                if (new File(string2).exists()) {
                                    task.onApkFound(new ApkFile(string2, query.getLong(columnIndex6)));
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
            } catch (Exception e2) {
                logger2.error("Find obsolete apk failed", e2);
            }
        }
        return apkQueryPage;
    }

    public static void scanMediaFiles(Context context, String... strArr) {
        MediaScannerConnection.scanFile(context, strArr, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override // android.media.MediaScannerConnection.OnScanCompletedListener
            public final void onScanCompleted(String str, Uri uri) {
                androidx.emoji2.text.i_2.i("Scan completed: ", str, ObsoleteApkScanner.LOG);
            }
        });
    }

    public static void scanObsoleteApks(Context context, String str, String str2, ApkScanTask task) {
        Uri uri = EXTERNAL_FILES_URI;
        ApkQueryPage page = queryObsoleteApkPage(context.getApplicationContext(), str, str2, uri, 0, task);
        while (page.hasMore && !task.isCancelled()) {
            page = queryObsoleteApkPage(context, str, str2, uri, page.lastId, task);
        }
    }
}
