/*
 * One View click listener that does one of three jobs, chosen by kind; target and data must be the
 * types that branch casts to, or the cast throws. Kind 0 clears a title bar search box and then
 * notifies the bar's clear listener if one is set. Kind 1 forwards the click to an icon button's
 * own listener, and every other kind asks the tab management presenter to select the tab with the
 * stored tab's id.
 */
package app.ui2;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import app.ui.callback.WebBrowserManageTabHolder;
import browsercontract.ManageTabContract;
import browser.model.TabItem;
import browseradapter.TabAdapter;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MultiActionClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(android.view.View view) {
        switch(this.kind) {
            case 0: {
                TitleBar titleBar = (TitleBar) this.target;
                TitleBar.SearchHolder searchHolder = (TitleBar.SearchHolder) this.data;
                searchHolder.editText.setText(null);
                View.OnClickListener clearListener = titleBar.searchClearListener;
                if (clearListener != null) {
                    clearListener.onClick(view);
                }
                return;
            }
            case 1: {
                View actionView = (View) this.target;
                TitleBar.IconButton actionHolder = (TitleBar.IconButton) this.data;
                // The stored view, not the clicked one, is passed on to the button's listener.
                actionHolder.clickListener.onClick(actionView);
                return;
            }
            default: {
                TabAdapter clickTarget = (TabAdapter) this.target;
                TabItem tab = (TabItem) this.data;
                ((ManageTabContract) ((WebBrowserManageTabHolder) clickTarget.listener).activity.presenterHolder.getPresenter()).selectTab(tab.id);
            }
        }
    }
}
