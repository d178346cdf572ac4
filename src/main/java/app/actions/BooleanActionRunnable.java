/*
 * Runs one of several small tasks that each need a target and a boolean, chosen by kind in run.
 * Kind 0 and any kind above 2 hand both values to static helpers. Kind 1 updates a backup screen,
 * and kind 2 passes the flag to a Consumer.
 */
package app.actions;

import android.content.Context;

import com.inmobi.media.I9;

import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

import io.bidmachine.util.Executable;
import io.bidmachine.util.appintents.IntentUtilsKt;

import java.util.function.Consumer;

import logging.Logger2;
import backupview.AppBackupView;

public final class BooleanActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * Passed unchanged to whichever branch runs.
     */
    public final boolean flag;

    public BooleanActionRunnable(
      final int kind,
      final Object target,
      final boolean flag
    ) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                I9.a((Context) target, flag);
                break;
            case 1:
                AppBackupManagerPresenter presenter = (AppBackupManagerPresenter) target;
                AppBackupView view = (AppBackupView) presenter.view;
                // The presenter's view may be null, and then neither the backup state update nor
                // the reload happens.
                if (view != null) {
                    view.showBackupState(flag);
                    presenter.loadBackups();
                }
                break;
            case 2:
                Consumer consumer = (Consumer) target;
                Logger2 logger = BeforeAfterImageView.LOG;
                // Consumer is used as a raw type, so the boolean is autoboxed to Boolean before
                // accept.
                consumer.accept(flag);
                break;
            default:
                IntentUtilsKt.a((Executable) target, flag);
        }
    }
}
