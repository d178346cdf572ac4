/*
 * Runs delete and restore jobs for recycled files and funnels their progress into one event stream
 * for the view. attachView builds the pipeline: anything pushed into eventSubject is observed on
 * Schedulers.background, mapped by an ActionDispatcher, then observed on the Android main thread
 * and handed to a ResultSubscriber. The two task listeners and onRefresh are the producers, so
 * progress from either task reaches the view by the same route. attachView has to run before
 * events are pushed for them to reach a subscriber, and onDestroy cancels both tasks and disposes
 * that subscriber.
 */
package fancy.lib.melmerel.ui.presenter;

import android.content.Context;

import app.ui.callback.ActionDispatcher;

import cleaner.RecycleBinManager;

import contract.FileRecycleBinContract;
import app.recyclebin.FileRecycleBinView;

import core.ResetEvent;

import disposables.DisposableHelper;

import fancy.lib.melmerel.model.RecycledFile;

import permissionmanager.ui.ActionHandler;

import java.util.HashSet;

import logging.Logger;

import mainthread.AndroidSchedulers;

import app.ui.similarphoto.MultiTypeCallback;

import mvp.PresenterBase;

import presenter.BaseView;

import operators.MapObservable;

import reactive.Observable;

import schedulers.Schedulers;

import subjects.EventSubject;

import subscribers.ResultSubscriber;

import tasks.CleanFilesTask;
import tasks.RestoreFilesTask;

import app.util.CommonUtils;

public class FileRecycleBinPresenter extends PresenterBase implements FileRecycleBinContract {
    public static final Logger LOGGER = Logger.create(FileRecycleBinPresenter.class);
    /**
     * Shared by both task listeners and onRefresh; each emission becomes one item on the
     * background-then-main-thread chain built in attachView.
     */
    public final EventSubject<Object> eventSubject = new EventSubject<>();
    public CleanFilesTask cleanTask;
    public RestoreFilesTask restoreTask;
    public RecycleBinManager recycleBinManager;

    /**
     * Kept so onDestroy can dispose the subscriber; it is disposed only when not already disposed,
     * then cleared.
     */
    public ResultSubscriber cleanSubscription;

    @Override
    public final void attachView(BaseView baseView) {
        FileRecycleBinView fileRecycleBinView = (FileRecycleBinView) baseView;
        // This manager belongs to the presenter; each task started below is given its own separate
        // manager.
        recycleBinManager = new RecycleBinManager(fileRecycleBinView.getContext());
        Observable observable = new MapObservable<>(eventSubject.observeOn(Schedulers.background), new ActionDispatcher(this, 3))
                .observeOn(AndroidSchedulers.mainThread());
        ResultSubscriber subscriber = new ResultSubscriber<>(new MultiTypeCallback(this, 2), new ActionHandler(LOGGER, 4));
        observable.subscribe(subscriber);
        cleanSubscription = subscriber;
    }

    @Override
    public final void onDestroy() {
        // Detaching the listener after cancel stops a task that is still winding down from pushing
        // progress into eventSubject after teardown.
        if (cleanTask != null) {
            cleanTask.cancel(true);
            cleanTask.listener = null;
            cleanTask = null;
        }

        if (restoreTask != null) {
            restoreTask.cancel(true);
            restoreTask.listener = null;
            restoreTask = null;
        }

        if (cleanSubscription != null && !cleanSubscription.isDisposed()) {
            DisposableHelper.dispose(cleanSubscription);
            cleanSubscription = null;
        }
    }

    /**
     * Per-file progress becomes a PresenterEvent and the final totals a PresenterStatsEvent, so
     * the subscriber can tell a running update from the end of the batch.
     */
    public final RestoreFilesTask.Listener restoreListener = new RestoreFilesTask.Listener() {
        @Override
        public void onRestoreRecycledFilesProgress(int processedCount, int totalCount, RecycledFile file) {
            eventSubject.onNext(new PresenterBase.PresenterEvent(processedCount, totalCount, file));
        }

        @Override
        public void onRestoreRecycledFilesFinished(int processedCount, int totalCount, long restoredSize) {
            eventSubject.onNext(new PresenterBase.PresenterStatsEvent(processedCount, totalCount, restoredSize));
        }
    };

    /**
     * Mirrors restoreListener, with the freed size in the finish event in place of the restored
     * size.
     */
    public final CleanFilesTask.Listener cleanListener = new CleanFilesTask.Listener() {
        @Override
        public void onCleanFilesProgress(int processedCount, int totalCount, RecycledFile file) {
            eventSubject.onNext(new PresenterBase.PresenterEvent(processedCount, totalCount, file));
        }

        @Override
        public void onCleanFilesFinished(int processedCount, int totalCount, long freedSize) {
            eventSubject.onNext(new PresenterBase.PresenterStatsEvent(processedCount, totalCount, freedSize));
        }
    };

    @Override
    public final void onRefresh() {
        eventSubject.onNext(ResetEvent.INSTANCE);
    }

    @Override
    public final void cleanFiles(HashSet<RecycledFile> files) {
        // Starting a new clean cancels any earlier one and detaches its listener, so two batches
        // never report into the stream at once.
        if (cleanTask != null) {
            cleanTask.cancel(true);
            cleanTask.listener = null;
        }

        FileRecycleBinView fileRecycleBinView = (FileRecycleBinView) view;
        // Without an attached view there is no Context for the manager, so nothing is started.
        if (fileRecycleBinView == null) {
            return;
        }

        Context context = fileRecycleBinView.getContext();
        CleanFilesTask task = new CleanFilesTask();
        // Counters start at zero for every new task so its progress counts only this batch.
        task.processedCount = 0;
        task.failedCount = 0;
        task.files = files;
        task.recycleBinManager = new RecycleBinManager(context);
        // The field is set before execution so a later cleanFiles or onDestroy can cancel this
        // exact task.
        cleanTask = task;
        task.listener = cleanListener;
        CommonUtils.executeTask(task, new Void[0]);
    }

    @Override
    public final void restoreFiles(HashSet<RecycledFile> files) {
        if (restoreTask != null) {
            restoreTask.cancel(true);
            restoreTask.listener = null;
        }

        FileRecycleBinView fileRecycleBinView = (FileRecycleBinView) view;
        if (fileRecycleBinView == null) {
            return;
        }

        Context context = fileRecycleBinView.getContext();
        RestoreFilesTask task = new RestoreFilesTask();
        task.processedCount = 0;
        task.failedCount = 0;
        task.restoredSize = 0L;
        task.files = files;
        task.recycleBinManager = new RecycleBinManager(context);
        // Restore also receives the application context, which outlives the view's context.
        task.appContext = context.getApplicationContext();
        restoreTask = task;
        task.listener = restoreListener;
        CommonUtils.executeTask(task, new Void[0]);
    }
}
