package com.ironsource;

import androidx.fragment.app.DialogFragment;

/**
 * One task with a target, shared by several screens; the type picks the case, and the target
 * must be the class that case casts it to.
 */
public final class xw_2 implements Runnable {
    public final Object target;
    public final int type;

    public xw_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 9:
                // A dialog that could not be built closes itself once it has been shown.
                ((DialogFragment) target).dismissAllowingStateLoss();
                return;
        }
    }
}
