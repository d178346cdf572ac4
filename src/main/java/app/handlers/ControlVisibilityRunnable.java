/*
 * Applies layout changes to the controls host when posted. Type 0 only starts the host's show
 * animator; any other type brings visibility, margins and time bar fields in line with the host's
 * minimalMode and uxState, read when it runs and not when it is built. In minimal mode the minimal
 * controls are shown, the time bar loses its bottom margin, and control views chosen by
 * shouldHideInMinimalMode are hidden; otherwise the reverse applies.
 */
package app.handlers;

import controls.ControlsLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;

public final class ControlVisibilityRunnable implements Runnable {
    public final int type;
    public final ControlsLayoutManager host;

    public ControlVisibilityRunnable(ControlsLayoutManager host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        int type = this.type;
        ControlsLayoutManager host = this.host;

        switch (type) {
            case 0:
                host.showAnimator.start();
                break;
            default:
                if (host.minimalControls != null) {
                    host.minimalControls.setVisibility(host.minimalMode ? View.VISIBLE : View.INVISIBLE);
                }

                boolean minimal = host.minimalMode;

                if (host.timeBar != null) {

                    // Read on each run; outside minimal mode this dimension is restored as the
                    // time bar's bottom margin.
                    int insufficientMinMarginBottom = host.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);

                    ViewGroup.MarginLayoutParams progressBarParams = (ViewGroup.MarginLayoutParams) host.timeBar.getLayoutParams();

                    if (progressBarParams != null) {
                        progressBarParams.bottomMargin = host.minimalMode ? 0 : insufficientMinMarginBottom;
                        host.timeBar.setLayoutParams(progressBarParams);
                    }

                    // Only a b_2 time bar gets its E, F and G updated; any other time bar gets
                    // just the margin change.
                    if (host.timeBar instanceof androidx.media3.ui.b_2) {

                        androidx.media3.ui.b_2 timeBar = (androidx.media3.ui.b_2) host.timeBar;

                        // In minimal mode, E is cancelled if started, G becomes true and F becomes
                        // 0. Otherwise uxState 1 gives G false and F 0, uxState 3 changes nothing,
                        // and any other state gives G false and F 1. Each change ends with
                        // invalidate over a.
                        if (minimal) {
                            if (timeBar.E.isStarted()) {
                                timeBar.E.cancel();
                            }

                            timeBar.G = true;
                            timeBar.F = 0.0F;
                            timeBar.invalidate(timeBar.a);
                        } else if (host.uxState != 1) {

                            // State 3 leaves the time bar as it is.
                            if (host.uxState == 3) {

                            } else {
                                if (timeBar.E.isStarted()) timeBar.E.cancel();

                                timeBar.G = false;
                                timeBar.F = 1.0F;
                                timeBar.invalidate(timeBar.a);
                            }
                        } else {
                            if (timeBar.E.isStarted()) timeBar.E.cancel();
                            timeBar.G = false;
                            timeBar.F = 0.0F;
                            timeBar.invalidate(timeBar.a);
                        }

                    }

                }

                // Views chosen by shouldHideInMinimalMode become INVISIBLE, which keeps their
                // layout space, but only in minimal mode; every other control view is made
                // visible.
                for (View view : (ArrayList<View>) host.controlViews) {
                    view.setVisibility(minimal && ControlsLayoutManager.shouldHideInMinimalMode(view) ? View.INVISIBLE : View.VISIBLE);
                }

                break;
        }
    }
}
