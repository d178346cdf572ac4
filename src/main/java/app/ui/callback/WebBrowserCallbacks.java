package app.ui.callback;

import android.content.Context;
import android.content.Intent;

import contract.BrowserContract;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

public final class WebBrowserCallbacks implements androidx.activity.result.a_2, BrowserMessageBar.Callback {
    public final WebBrowserActivity activity;

    public WebBrowserCallbacks(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    /**
     * The activity result itself is ignored; the presenter always receives null.
     */
    @Override
    public final void d(Object activityResult) {
        ((BrowserContract) this.activity.presenterHolder.getPresenter()).handleActivityResult(null);
    }

    /**
     * The message bar action always opens the downloads screen.
     */
    @Override
    public final void onActionClicked() {
        this.activity.startActivity(new Intent((Context) this.activity, WebBrowserDownloadsActivity.class));
    }
}
