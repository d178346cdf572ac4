/*
 * Runs queries and deletions on one single-thread executor, so they run in the order submitted,
 * and posts results to the main looper. attachView creates the DAO, so it must come before any
 * other call. loadAlerts tracks each cursor in pendingCursors between the worker and the main
 * thread; that list and the destroyed flag share one lock, so a cursor is closed if the presenter
 * is destroyed before the view takes it. Deletions are handed to task classes that get this
 * presenter.
 */
package fancy.lib.applock.ui.presenter;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import app.applock.db.AppLockDatabase;
import app.applock.db.BreakInReportDao;
import applock.task.SaveBreakInAlertTask;
import applock.task.SaveBreakInAlertsTask;
import kp.BreakInAlertListPresenterContract;
import kp.BreakInAlertListViewContract;
import mvp.PresenterBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads and deletes break-in alerts on a background thread and hands the results to the view on
 * the main thread.
 */
public class BreakInAlertListPresenter extends PresenterBase<BreakInAlertListViewContract>
        implements BreakInAlertListPresenterContract {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public BreakInReportDao alertStore;
    private final List<Cursor> pendingCursors = new ArrayList<>();
    private boolean destroyed;

    @Override
    public final void attachView(presenter.BaseView baseView) {
        alertStore = new BreakInReportDao(baseView.getContext(), AppLockDatabase.getInstance(baseView.getContext()));
    }

    @Override
    public final void loadAlerts() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Cursor cursor = alertStore.getAlerts();
                // Checking destroyed and adding the cursor under one lock means onDestroy either
                // sees the cursor in the list or this code sees destroyed set, never neither.
                synchronized (pendingCursors) {
                    if (destroyed) {
                        cursor.close();
                        return;
                    }
                    pendingCursors.add(cursor);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pendingCursors) {
                            // remove returns false when onDestroy has already closed and cleared
                            // the cursor, so a closed cursor never reaches the view.
                            if (!pendingCursors.remove(cursor)) {
                                return;
                            }
                        }
                        BreakInAlertListViewContract v = view;
                        // With no view nobody would own the cursor, so it is closed here; once
                        // passed to onAlertsLoaded the view owns it.
                        if (v == null) {
                            cursor.close();
                            return;
                        }
                        v.onAlertsLoaded(cursor);
                    }
                });
            }
        });
    }

    @Override
    public final void clearAlerts() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alertStore.deleteAllAlerts();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BreakInAlertListViewContract v = view;
                        if (v != null) {
                            v.onAlertsCleared();
                        }
                    }
                });
            }
        });
    }

    @Override
    public final void deleteAlerts(HashMap alerts) {
        // A copy is handed to the task, so later changes to the caller's map do not reach the
        // background work.
        executor.execute(new SaveBreakInAlertsTask(this, new HashMap(alerts)));
    }

    @Override
    public final void deleteAlert(int position, long alertId, String photoPath) {
        executor.execute(new SaveBreakInAlertTask(this, alertId, photoPath, position));
    }

    @Override
    public final void onDestroy() {
        // Dropping queued posts first leaves any undelivered cursor in pendingCursors, where the
        // loop below closes it.
        handler.removeCallbacksAndMessages(null);
        synchronized (pendingCursors) {
            destroyed = true;
            for (Cursor pending : pendingCursors) {
                pending.close();
            }
            pendingCursors.clear();
        }
        // shutdown still lets queued work run; a load finishing after this sees destroyed and
        // closes its own cursor.
        executor.shutdown();
    }
}
