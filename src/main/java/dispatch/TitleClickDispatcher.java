/*
 * Routes title bar clicks by code: code 11 casts target to AppManagerActivity and calls its
 * onBackPressed, and any other code ignores the click.
 */
package dispatch;

import android.view.View;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

/** Title bar clicks of the app manager; 11 is back. */
public final class TitleClickDispatcher implements View.OnClickListener {
    /**
     * Must be an AppManagerActivity whenever code is 11.
     */
    public final Object target;
    public final int code;

    public TitleClickDispatcher(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 11) {
            ((AppManagerActivity) target).onBackPressed();
        }
    }
}
