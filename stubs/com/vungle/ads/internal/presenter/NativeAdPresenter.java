// Stand-in for the Vungle SDK's native ad presenter (com.vungle.ads.internal.presenter.NativeAdPresenter);
// the SDK is not served by any registry. Only the member the app calls.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {

    /** The click of a button of the presenter's dialog: closes the dialog. */
    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
