/*
 * Lists recorded break-in alerts from a Cursor delivered by the bound BreakInAlertListPresenter,
 * with a selection mode for deleting entries. onCreate builds a title bar with an initially hidden
 * edit item and a settings item, a vertical recycler list with an empty view, and a second title
 * bar used while selecting, then asks the presenter to load alerts. The presenter reports back
 * through the view-contract callbacks. Each callback swaps the adapter's cursor and updates the
 * edit item, and all except onAlertsUpdated leave selection mode afterwards. The two dialog
 * fragments confirm deletions and pass the adapter's selection, or a single alert's id, position
 * and photo path, back to the presenter.
 */
package fancy.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.PartialCheckBox;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import delegate.PresenterProvider;
import logging.Logger2;
import app.applock.db.BreakInReportCursor;
import app.applock.listener.BreakInAlertListCloseListener;
import app.applock.listener.BreakInAlertListSettingsListener;
import app.applock.listener.BreakInAlertListAddListener;
import app.applock.listener.BreakInAlertListFilterListener;
import app.applock.listener.SelectAllToggleListener;
import app.applock.adapter.BreakInAlertListAdapter;
import kp.BreakInAlertListPresenterContract;
import kp.BreakInAlertListViewContract;
import mvp.PresenterBinding;

import fancy.lib.applock.ui.presenter.BreakInAlertListPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashMap;

@PresenterBinding(BreakInAlertListPresenter.class)
public class BreakInAlertListActivity extends AppLockBaseActivity<BreakInAlertListPresenterContract>
        implements BreakInAlertListViewContract {

    public static final Logger2 LOG = Logger2.forClass(BreakInAlertListActivity.class);
    public static final int HIGHLIGHT_COLOR = Color.parseColor("#92BAF7");

    public BreakInAlertListAdapter alertAdapter;
    public TitleBar.MenuItem2 editMenuItem;
    public TitleBar titleBar;
    public ViewGroup editTitleBar;
    public TextView selectedCountView;
    public PartialCheckBox selectAllCheckBox;
    public ImageView deleteButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_list_edit);

        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        editMenuItem = new TitleBar.MenuItem2(
                new TitleBar.IconHolder(R.drawable.ic_vector_edit),
                new TitleBar.TextHolder(R.string.edit), new BreakInAlertListAddListener(this));
        // The edit item starts hidden; in this class only onAlertsUpdated can make it visible
        // again, and only when the adapter has items.
        editMenuItem.visible = false;
        menuItems.add(editMenuItem);
        menuItems.add(new TitleBar.MenuItem2(
                new TitleBar.IconHolder(R.drawable.ic_vector_setting),
                new TitleBar.TextHolder(R.string.settings),
                new BreakInAlertListSettingsListener(this)));

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        titleBar.menuItems = menuItems;
        configure.setTitle(R.string.title_break_in_alerts);
        configure.setBackClickListener(new BreakInAlertListCloseListener(this));
        configure.apply();

        ThinkRecyclerView alertListView = (ThinkRecyclerView) findViewById(R.id.trv_break_in_alerts);
        alertListView.setHasFixedSize(true);
        alertListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        alertListView.setEmptyView(findViewById(R.id.ll_empty_view));

        alertAdapter = new BreakInAlertListAdapter();
        alertAdapter.selectionMode = false;
        alertAdapter.selectedItems = new HashMap<>();
        // The adapter gets a cursor wrapper holding null, so it has a cursor object to work with
        // before the presenter delivers real data.
        alertAdapter.cursor = new BreakInReportCursor(null);
        alertListView.setAdapter(alertAdapter);
        alertAdapter.selectionListener = new BreakInAlertSelectionListener(this);

        editTitleBar = (ViewGroup) findViewById(R.id.rl_edit_title_bar);
        View deselectButton = findViewById(R.id.iv_turn_off_edit);
        deselectButton.setOnClickListener(new BreakInAlertListFilterListener(this));
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(new BreakInAlertDeleteClickListener(this));
        selectedCountView = (TextView) findViewById(R.id.tv_selected_count);
        selectAllCheckBox = (PartialCheckBox) findViewById(R.id.cb_select);
        selectAllCheckBox.setCheckState(2);
        selectAllCheckBox.setOnClickListener(new SelectAllToggleListener(this));

        ((BreakInAlertListPresenterContract) presenterHolder.getPresenter()).loadAlerts();
    }

    @Override
    public final void onDestroy() {
        // The adapter's cursor is detached before the activity is torn down, so the list no longer
        // points at the presenter's data.
        alertAdapter.setCursor(null);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // While selecting, Back leaves selection mode instead of closing the screen; only a second
        // Back finishes the activity.
        if (alertAdapter.selectionMode) {
            setSelectionMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The selection map is cleared on both entering and leaving, so a selection never carries over
     * between sessions. The listener then gets the now-empty map to refresh the count and the
     * select-all box, and finally the normal and edit title bars swap visibility.
     */
    public final void setSelectionMode(final boolean enabled) {
        BreakInAlertListAdapter adapter = alertAdapter;
        HashMap mSelectionItems = adapter.selectedItems;
        mSelectionItems.clear();
        adapter.selectionMode = enabled;
        adapter.notifyDataSetChanged();
        BreakInAlertListAdapter.OnSelectionChangedListener selectionChangeListener = adapter.selectionListener;
        if (selectionChangeListener != null) {
            ((BreakInAlertSelectionListener) selectionChangeListener).onSelectionChanged(mSelectionItems);
        }

        if (enabled) {
            titleBar.setVisibility(View.GONE);
            editTitleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            editTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onAlertsLoaded(Cursor cursor) {
        // The whole list is rebound because the new cursor can differ in every row. A count of 0
        // hides the edit item, and selection mode is always reset.
        alertAdapter.setCursor(cursor);
        alertAdapter.notifyDataSetChanged();
        if (cursor.getCount() <= 0 && editMenuItem != null) {
            editMenuItem.visible = false;
            titleBar.refresh();
        }
        setSelectionMode(false);
    }

    @Override
    public final void onAlertRemoved(Cursor cursor, int position) {
        alertAdapter.setCursor(cursor);
        // notifyItemRemoved updates only the removed row instead of rebinding the whole list; the
        // position must match the row's index in the old cursor.
        alertAdapter.notifyItemRemoved(position);
        if (cursor.getCount() <= 0 && editMenuItem != null) {
            editMenuItem.visible = false;
            titleBar.refresh();
        }
        setSelectionMode(false);
    }

    @Override
    public final void onAlertsCleared() {
        alertAdapter.setCursor(null);
        alertAdapter.notifyDataSetChanged();
        // After clearing, the list is always empty, so the edit item is hidden without checking a
        // count.
        if (editMenuItem != null) {
            editMenuItem.visible = false;
            titleBar.refresh();
        }
        setSelectionMode(false);
    }

    @Override
    public final void onAlertsUpdated(Cursor cursor) {
        alertAdapter.setCursor(cursor);
        alertAdapter.notifyDataSetChanged();
        // Edit visibility follows the adapter's item count, for example visible with 3 rows and
        // hidden with 0. This callback does not reset selection mode, so a selection in progress
        // stays active.
        editMenuItem.visible = alertAdapter.getItemCount() > 0;
        titleBar.refresh();
    }

    /**
     * Confirms deleting the selected alerts and tells the presenter either to clear everything or
     * to delete just the selection.
     */
    public static class ClearAlertsDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<BreakInAlertListActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_clear_break_in_alerts);
            builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    BreakInAlertListActivity activity =
                            (BreakInAlertListActivity) ClearAlertsDialogFragment.this.getActivity();
                    // For example, 3 selected out of 3 items calls clearAlerts(), while 2 out of 3
                    // passes the selection map to deleteAlerts().
                    int size = activity.alertAdapter.selectedItems.size();
                    int itemCount = activity.alertAdapter.getItemCount();
                    PresenterProvider presenterProvider = activity.presenterHolder;
                    // Everything is selected: clear all alerts instead of deleting one by one
                    if (size == itemCount) {
                        ((BreakInAlertListPresenterContract) presenterProvider.getPresenter()).clearAlerts();
                    } else {
                        ((BreakInAlertListPresenterContract) presenterProvider.getPresenter())
                                .deleteAlerts(activity.alertAdapter.selectedItems);
                    }
                }
            }, true);
            // Cancel has no listener and only dismisses the dialog.
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    /**
     * Confirms deleting a single alert described by the fragment's arguments; it must be shown
     * with an arguments bundle, because getArguments() is dereferenced directly.
     */
    public static class DeleteAlertDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<BreakInAlertListActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_delete_break_in_alert);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Bundle arguments = DeleteAlertDialogFragment.this.getArguments();
                    // A missing "alert_id" or "position" key reads as 0, and a missing
                    // "photo_path" reads as null; all three are forwarded to the presenter
                    // unchanged.
                    long alertId = arguments.getLong("alert_id", 0L);
                    int position = arguments.getInt("position", 0);
                    String photoPath = arguments.getString("photo_path");
                    BreakInAlertListActivity activity =
                            (BreakInAlertListActivity) DeleteAlertDialogFragment.this.getActivity();
                    ((BreakInAlertListPresenterContract) activity.presenterHolder.getPresenter())
                            .deleteAlert(position, alertId, photoPath);
                }
            };
            builder.setPositiveButton(R.string.delete, listener, true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
