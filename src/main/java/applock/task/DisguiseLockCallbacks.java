/*
 * Marks every locked app as disguised and turns a resulting count into the locked-app list.
 * produce sets disguise_lock to 1 on all rows of locked_app, sends config change 13 when rows
 * changed, logs the count, then emits it and finishes. apply expects an Integer count, such as the
 * one produce emits, and loads the locked apps from the presenter's manager only when that count
 * is positive.
 */
package applock.task;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import functional.Mapper;

import java.util.ArrayList;

import app.lock.AppLockManager;

import source.SourceAction;

import storage.DatabaseHolder;

import stream.CreatedStream;

public final class DisguiseLockCallbacks implements SourceAction, Mapper {
    public final fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter;

    public DisguiseLockCallbacks(fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object o) {
        Integer count = (Integer) o;

        // A count of 0 or less skips the query and yields a new empty list, so an empty table
        // gives an empty result.
        if (count.intValue() <= 0) {
            return new ArrayList<>();
        }

        fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter = this.presenter;
        return presenter.appLockManager.getLockedApps();
    }

    @Override
    public final void produce(CreatedStream.Output callback) {
        fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter = this.presenter;
        AppLockManager appLockManager = presenter.appLockManager;
        DatabaseHolder dbHolder = appLockManager.lockedAppDao;

        ContentValues values = new ContentValues();
        int disguiseLock = 1;
        // The update passes a null where clause, which in SQLiteDatabase means every row of
        // locked_app gets disguise_lock set to 1.
        values.put("disguise_lock", disguiseLock);
        SQLiteDatabase db = ((DatabaseOpenHelper) dbHolder.openHelper).getWritableDatabase();
        int retCount = db.update("locked_app", values, null, null);
        // Listeners are told only when at least one row changed; an empty table gives retCount 0
        // and no notification.
        if (retCount > 0) {
            ConfigChangeController.notifyChanged(13, appLockManager.context);
        }

        fancy.lib.applock.ui.presenter.DisguiseLockPresenter.LOG.debug("Disguise lock apps, succeed count: " + retCount);
        // The count is emitted before onFinish, so downstream steps receive the value before
        // completion.
        callback.onSucceed(retCount);
        callback.onFinish();
    }
}
