package app.handler;

import android.view.View;
import android.widget.Toast;

import java.util.function.Consumer;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import jalrivia.ui.JalriViaPreviewFragment;

/**
 * A callback told whether a step worked; the type picks the case, and the target must be the class
 * that case casts it to. Case 29: the before and after photos of the compress preview are loaded.
 */
public final class SwitchCallback implements Consumer<Boolean> {
    public final Object target;
    public final int type;

    public SwitchCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void accept(Boolean success) {
        switch (type) {
            default: {
                JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
                // The quality can be changed and another photo picked once the pair is shown.
                fragment.loadingView.setVisibility(View.GONE);
                fragment.qualitySeekBar.setEnabled(true);
                fragment.galleryView.setIsInteractive(true);
                if (!success && fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), R.string.toast_fail_to_compress, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
