/*
 * Two browser activity callbacks in one object: a launched screen's result reopens the tabs
 * through the presenter, and the message bar's action opens the downloads screen.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;

import contract.BrowserContract;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

public final class WebBrowserCallbacks implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, BrowserMessageBar.Callback {
    public final WebBrowserActivity activity;

    public WebBrowserCallbacks(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    /**
     * The presenter shows the tabs again, with the address the screen returned, if any.
     */
    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        Intent data = activityResult.getData();
        ((BrowserContract) this.activity.presenterHolder.getPresenter()).showTabs(data != null ? data.getStringExtra("url") : null);
    }

    @Override
    public final void onActionClicked() {
        this.activity.startActivity(new Intent((Context) this.activity, WebBrowserDownloadsActivity.class));
    }
}
