package com.applovin.impl.mediation.ads;

import android.widget.Toast;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import dialogs.ResultType;

/**
 * One runnable shared by several screens; the type picks the case.
 */
public final class d_2 implements Runnable {
    public final ProgressDialogFragment dialog;
    public final String message;
    public final ResultType resultType;
    public final Object extra;
    public final int type;

    public d_2(ProgressDialogFragment dialog, String message, ResultType resultType, Object extra, int type) {
        this.dialog = dialog;
        this.message = message;
        this.resultType = resultType;
        this.extra = extra;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 6:
                // Closes the progress dialog and tells how the task ended.
                if (dialog.getContext() != null) {
                    Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
                }
                dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
