// Stand-in for an internal click handler of Moloco's ad renderer (an outside SDK no registry
// serves): a click listener with a kind, a target and an argument. Kind 1 closes the dialog it
// belongs to.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class i_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public i_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && target instanceof DialogFragment) {
            ((DialogFragment) target).dismissAllowingStateLoss();
        }
    }
}
