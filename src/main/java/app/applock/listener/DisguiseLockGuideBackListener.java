/*
 * Handles back on the disguise lock guide. A click while the guide animation plays stops it, and
 * only a click when nothing plays closes the screen, so leaving can take two clicks.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;
import fancy.lib.common.ui.view.TranslationView;

public final class DisguiseLockGuideBackListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideBackListener(DisguiseLockGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DisguiseLockGuideActivity activity = this.activity;

        TranslationView translationView = activity.translationView;
        if (translationView.playing) {
            translationView.stopAnimation();
        } else {
            activity.finish();
        }
    }
}
