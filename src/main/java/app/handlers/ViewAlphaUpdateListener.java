/*
 * Passes each animation frame's float value to the controls host. Type 0 sets it as the controls
 * translation; any other type sets it as the alpha of the background, center and minimal control
 * views, skipping whichever is null.
 */
package app.handlers;

import controls.ControlsLayoutManager;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final ControlsLayoutManager host;

    public ViewAlphaUpdateListener(ControlsLayoutManager host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int type = this.type;
        ControlsLayoutManager host = this.host;

        switch (type) {
            case 0:
                host.setControlsTranslation((float) animator.getAnimatedValue());
                break;
            default:
                // The animator must produce Float values, since getAnimatedValue is cast to float;
                // one that produces Integer values would throw a ClassCastException.
                float alpha = (float) animator.getAnimatedValue();
                View backgroundView = host.backgroundView;
                if (backgroundView != null) {
                    backgroundView.setAlpha(alpha);
                }
                View centerControls = host.centerControls;
                if (centerControls != null) {
                    centerControls.setAlpha(alpha);
                }
                View minimalControls = host.minimalControls;
                if (minimalControls != null) {
                    minimalControls.setAlpha(alpha);
                }
                break;
            }
        }
}
