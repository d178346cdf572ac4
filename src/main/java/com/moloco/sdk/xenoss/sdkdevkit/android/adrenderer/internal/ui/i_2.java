// A click listener with a kind, a target and an argument, kept under an ad SDK's name; both kinds
// serve the app's own screens. Kind 1 closes the dialog it belongs to; kind 5 is the Wi-Fi white
// list's remove button.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import contract.WifiWhiteListPresenter;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import wifimodel.WifiWhiteListItem;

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
        } else if (kind == 5) {
            WifiSecurityWhiteListActivity activity = (WifiSecurityWhiteListActivity) ((WifiSecurityWhiteListActivity.WhiteListViewHolder) target).itemView.getContext();
            ((WifiWhiteListPresenter) activity.presenterHolder.getPresenter()).removeFromWhiteList((WifiWhiteListItem) argument);
        }
    }
}
