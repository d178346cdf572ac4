/*
 * Queues compression of the given photo ids at a level on the shared executor and offers a cancel
 * switch. cancelCompress only flips the CancelFlag object currently stored in cancelFlag. Work
 * that holds a reference to that object can poll its volatile field.
 */
package fancy.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import i4.IndexedRunnable;

import common.AppExecutors;

import mvp.PresenterBase;

import presenter.BaseView;

import ru.JalriViaManager;

import uu.CompressingPresenter;
import uu.CompressingView;

public class PhotoCompressingPresenter extends PresenterBase implements CompressingPresenter {

    public CancelFlag cancelFlag;
    public JalriViaManager manager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(BaseView view) {
        manager = JalriViaManager.getInstance(((CompressingView) view).getContext());
    }

    @Override
    public final void compressPhotos(long[] photoIds, int level) {
        AppExecutors.executor.execute(new IndexedRunnable(this, photoIds, level, 4));
    }

    @Override
    public final void cancelCompress() {
        // Reads the field once, so the null check and the write act on the same object. Clearing
        // it afterwards makes a second cancel call a no-op.
        CancelFlag flag = cancelFlag;
        if (flag != null) {
            flag.cancelled = true;
            cancelFlag = null;
        }
    }

    public final class CancelFlag {
        /**
         * Volatile, so a write on the caller's thread is seen by a worker thread that reads the
         * flag.
         */
        public volatile boolean cancelled = false;
    }
}
