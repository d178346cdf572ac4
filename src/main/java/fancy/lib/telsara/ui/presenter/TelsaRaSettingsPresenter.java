/*
 * Handles a setting change for one app's notification handling. onCleanResult flips the item's
 * intercept type and writes the new value into the notification_clean_config table.
 * cleanNotifications shows the result view and hands further work to a background task. Both
 * methods return at once when no view is attached.
 */
package fancy.lib.telsara.ui.presenter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;
import logging.Logger2;

import com.ironsource.IndexedTask;

import app.ui.telsara.TelsaRaPresenter;
import app.ui.telsara.NotificationResultView;

import storage.DatabaseHolder;

import database.DatabaseOpenHelper;

import dataaccess.DatabaseProvider;

import mvp.PresenterBase;

import app.telsara.info.TelsaRaInfo;

public class TelsaRaSettingsPresenter extends PresenterBase<NotificationResultView> implements TelsaRaPresenter {
    public static final Logger2 logger = Logger2.create(TelsaRaSettingsPresenter.class);

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void cleanNotifications() {
        NotificationResultView v = this.view;
        if (v == null) return;
        v.showResult();
        logger.debug("==> load Settings");
        AppExecutors.executor.execute(new IndexedTask(18, this, v));
    }

    @Override
    public final void onCleanResult(TelsaRaInfo item) {
        NotificationResultView v = this.view;
        if (v == null) return;
        int type;
        // Toggle: 0 becomes 1 and any other value becomes 0, so 1 gives 0 and 2 also gives 0. The
        // in-memory item takes the new value before the write, so it keeps that value even if the
        // update changes no row.
        type = item.interceptType == 0 ? 1 : 0;
        item.interceptType = type;
        DatabaseHolder helper = new DatabaseProvider(v.getContext(), 1);
        // The database write runs synchronously on the calling thread.
        SQLiteDatabase db = ((DatabaseOpenHelper) helper.openHelper).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("intercept_type", type);
        // Only an existing row keyed by package name is changed; with no matching row the count is
        // 0, nothing is inserted and only the failure is logged.
        int row = db.update("notification_clean_config", cv, "package_name=?", new String[]{item.packageName});
        if (row > 0) {
            logger.debug("=> update Config success");
            return;
        }
        logger.debug("=> update Config failed");
    }
}
