/*
 * Empty item listener given to the first-run app grid's adapter.
 */
package fancy.lib.applock.ui.activity;

import app.applock.adapter.AppGridAdapter;

public final class NoopAppSelectionListener implements AppGridAdapter.GridSelectionListener {
}
