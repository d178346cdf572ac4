/*
 * Shows and edits a list of white-listed Wi-Fi networks through a presenter. onCreate sets up a
 * title bar with an add item and binds a RecyclerView to a ListAdapter that diffs
 * WifiWhiteListItem, then asks the presenter to load the list. The presenter answers through
 * showLoading, showWhiteList and onWhiteListItemRemoved, which switch between the header-and-list
 * view and the empty view and keep the count text in step. AddWhiteListBottomSheetDialog, found by
 * the tag "AddWhiteListBottomSheetDialog", lists candidate networks loaded in its onStart.
 * showAlternativeWifis and removeFromAddDialog reach into that dialog to update its list. Every
 * submitList call gets a new ArrayList, because ListAdapter ignores a resubmitted instance of the
 * list it already holds.
 */
package fancy.lib.wifisecurity.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvelix.common.ui.view.TitleBar;

import app.permission.ui.BaseActivity;
import app.brinelia.ClickActionListener;
import contract.WifiWhiteListPresenter;
import contract.WifiWhiteListView;
import com.welvelix.common.ui.dialog.BaseDialogFragment;
import fancy.lib.videocompress.ui.activity.DispatchClickListener;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.ui.callback.CallbackDispatcher;
import viewutil.ViewInflater;
import wifimodel.WifiWhiteListItem;
import mvp.PresenterBinding;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(WifiSecurityWhiteListPresenter.class)
public class WifiSecurityWhiteListActivity extends BaseActivity<WifiWhiteListPresenter> implements WifiWhiteListView {

    @LayoutRes
    private static final int ACTIVITY_LAYOUT = R.layout.activity_wifi_security_white_list_main;
    public View headerView;
    public View emptyView;
    public RecyclerView whiteListView;
    public TextView countText;

    /**
     * Each row shows an item's ssid and has a remove button whose listener gets both the holder
     * and the item.
     */
    public final ListAdapter whiteListAdapter =
            new ListAdapter(new WifiWhiteListItem.DiffCallback()) {
                @Override
                public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    WhiteListViewHolder whiteListViewHolder = (WhiteListViewHolder) holder;

                    WifiWhiteListItem riskItem = (WifiWhiteListItem) getItem(position);

                    String label = riskItem.ssid;
                    whiteListViewHolder.labelText.setText(label);

                    // The listener is rebuilt on every bind because holders are recycled, and it
                    // must carry the item now at this position.
                    View.OnClickListener clickListener = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.i_2(5, whiteListViewHolder, riskItem);
                    whiteListViewHolder.removeButton.setOnClickListener(clickListener);
                }

                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new WhiteListViewHolder(parent);
                }
            };

    public TitleBar titleBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ACTIVITY_LAYOUT);

        titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();

        TitleBar.MenuItem2 menuItem = new TitleBar.MenuItem2(
                new TitleBar.IconHolder(R.drawable.ic_vector_add),
                new TitleBar.TextHolder(R.string.add),
                new CallbackDispatcher(this, 4)
        );
        menuItems.add(menuItem);

        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_white_list);
        // The menu list is assigned before apply so the add item is part of the applied title bar.
        titleBar.menuItems = menuItems;
        configure.setBackClickListener(new DispatchClickListener(this, 4));
        configure.apply();

        headerView = findViewById(R.id.v_header);
        emptyView = findViewById(R.id.v_empty_view);
        countText = findViewById(R.id.tv_count);
        whiteListView = findViewById(R.id.rv_wifi_white_list);
        // The list's size does not change with its content, so adapter updates do not force a
        // relayout of the RecyclerView itself.
        whiteListView.setHasFixedSize(true);
        whiteListView.setLayoutManager(new LinearLayoutManager(WifiSecurityWhiteListActivity.this));
        whiteListView.setAdapter(whiteListAdapter);

        // Loads last, after the adapter and views the presenter's callbacks use are in place.
        presenterHolder.getPresenter().loadWhiteList();
    }

    @Override
    public final void showLoading() {
        findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showWhiteList(List<WifiWhiteListItem> whiteList) {
        findViewById(R.id.pb_loading).setVisibility(View.GONE);

        // A null list is treated like an empty one: the header and list are hidden, the empty view
        // is shown and the count reads 0.
        if (whiteList == null || whiteList.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            whiteListView.setVisibility(View.GONE);

            countText.setText(String.valueOf(0));

        } else {
            headerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            whiteListView.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(whiteList.size()));

            // Copying gives ListAdapter a new instance to diff against its current one.
            ArrayList<WifiWhiteListItem> whiteListCopy = new ArrayList<>(whiteList);
            whiteListAdapter.submitList(whiteListCopy);
        }
    }

    @Override
    public final void onWhiteListItemRemoved(WifiWhiteListItem whiteListItem) {
        // getCurrentList is read-only, so the removal works on a copy. remove matches by equals
        // and drops only the first match. An absent item leaves the list unchanged, but the count
        // is still rewritten.
        ArrayList<WifiWhiteListItem> whiteList = new ArrayList<>(whiteListAdapter.getCurrentList());
        whiteList.remove(whiteListItem);

        whiteListAdapter.submitList(whiteList);
        countText.setText(String.valueOf(whiteList.size()));

        // When the last item is removed, the view switches to the empty state without a reload.
        if (whiteList.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            whiteListView.setVisibility(View.GONE);

        } else {
            headerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            whiteListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void removeFromAddDialog(WifiWhiteListItem whiteListItem) {
        // The white list is reloaded from the presenter, and the same item is then dropped from
        // the dialog's candidates, so it cannot be added twice.
        presenterHolder.getPresenter().loadWhiteList();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");

        if (fragment instanceof AddWhiteListBottomSheetDialog) {
            AddWhiteListBottomSheetDialog addDialog = (AddWhiteListBottomSheetDialog) fragment;

            // alternativeList is assigned in onCreateDialog, so null means the dialog has not
            // built its views yet and there is nothing to update.
            if (addDialog.alternativeList != null) {
                ArrayList<WifiWhiteListItem> whiteList = new ArrayList<>(addDialog.alternativeAdapter.getCurrentList());
                whiteList.remove(whiteListItem);

                addDialog.alternativeAdapter.submitList(whiteList);
            }
        }
    }

    @Override
    public final void showAlternativeWifis(List<WifiWhiteListItem> whiteList) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");

        if (fragment instanceof AddWhiteListBottomSheetDialog) {
            AddWhiteListBottomSheetDialog addDialog = (AddWhiteListBottomSheetDialog) fragment;

            // Results that arrive before onCreateDialog has run are skipped, because loadingView
            // is still null.
            if (addDialog.loadingView != null) {
                addDialog.loadingView.setVisibility(View.GONE);

                if (whiteList == null || whiteList.isEmpty()) {
                    addDialog.emptyView.setVisibility(View.VISIBLE);
                    addDialog.alternativeList.setVisibility(View.GONE);

                } else {
                    addDialog.emptyView.setVisibility(View.GONE);
                    addDialog.alternativeList.setVisibility(View.VISIBLE);

                    // The list is copied so submitList always receives a new instance.
                    ArrayList<WifiWhiteListItem> whiteListCopy = new ArrayList<>(whiteList);
                    addDialog.alternativeAdapter.submitList(whiteListCopy);
                }
            }
        }
    }

    public final class WhiteListViewHolder extends RecyclerView.ViewHolder {

        public final TextView labelText;
        public final View removeButton;

        public WhiteListViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent,
                    R.layout.list_item_white_list_wifi,
                    parent, false));

            labelText = itemView.findViewById(R.id.tv_label);
            removeButton = itemView.findViewById(R.id.btn_remove);
        }
    }

    /**
     * A bottom sheet of networks that can be added, sized from the host activity's screen and
     * title bar. Its views are assigned in onCreateDialog and are reached directly by the host
     * activity.
     */
    public static class AddWhiteListBottomSheetDialog extends BaseDialogFragment.BottomSheet<WifiSecurityWhiteListActivity> {

        public View loadingView;
        public View emptyView;
        public RecyclerView alternativeList;

        /**
         * Mirrors the activity's adapter, but each row's button adds the item instead of removing
         * it.
         */
        public final ListAdapter alternativeAdapter =
                new ListAdapter(new WifiWhiteListItem.DiffCallback()) {
                    @Override
                    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        AlternativeWifiViewHolder alternativeViewHolder = (AlternativeWifiViewHolder) holder;

                        WifiWhiteListItem whiteListItem = (WifiWhiteListItem) getItem(position);

                        String label = whiteListItem.ssid;
                        alternativeViewHolder.labelText.setText(label);

                        View.OnClickListener clickListener = new ClickActionListener(3, alternativeViewHolder, whiteListItem);
                        alternativeViewHolder.addButton.setOnClickListener(clickListener);
                    }

                    @Override
                    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new AlternativeWifiViewHolder(parent);
                    }
                };

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();

            // The cast assumes this host, which configureBottomSheet needs for its title bar.
            WifiSecurityWhiteListActivity activity = (WifiSecurityWhiteListActivity) requireActivity();

            BottomSheetDialog dialog = new BottomSheetDialog(context, getTheme());

            dialog.setContentView(R.layout.dialog_wifi_add_white_list);

            loadingView = dialog.findViewById(R.id.pb_loading);
            emptyView = dialog.findViewById(R.id.v_empty_view);

            alternativeList = dialog.findViewById(R.id.rv_wifi_alternative_list);
            alternativeList.setLayoutManager(new LinearLayoutManager(getActivity()));
            alternativeList.setAdapter(alternativeAdapter);

            // Runs after setContentView, because configureBottomSheet looks up v_root inside the
            // dialog.
            configureBottomSheet(activity, dialog);

            return dialog;
        }

        /**
         * Candidates reload on every start, and the presenter delivers them through
         * showAlternativeWifis.
         */
        @Override
        public final void onStart() {
            super.onStart();

            FragmentActivity activity = getActivity();
            if (activity instanceof WifiSecurityWhiteListActivity) {
                ((WifiSecurityWhiteListActivity) activity).presenterHolder.getPresenter().loadAlternativeWifis();
            }
        }

        /**
         * The sheet height is the screen height minus the title bar height, and the peek is two
         * thirds of that. For example, a 2000 px screen with a 160 px bar gives 1840 px and a peek
         * of 1226 px after integer division. The half-expanded ratio is the same two thirds.
         */
        public static void configureBottomSheet(
                WifiSecurityWhiteListActivity activity,
                BottomSheetDialog dialog) {

            // Measured height is 0 if the title bar has not been laid out yet, which makes the
            // sheet the full screen height.
            int titleHeight = activity.titleBar.getMeasuredHeight();
            int screenHeight = ScreenUtils.getScreenSize(activity).y;
            int dialogHeight = screenHeight - titleHeight;

            BottomSheetBehavior sheetBehavior = dialog.getBehavior();

            sheetBehavior.setHideable(true);
            // With skipCollapsed set, the sheet goes straight between expanded and hidden instead
            // of stopping at the collapsed state.
            sheetBehavior.setSkipCollapsed(true);
            sheetBehavior.setPeekHeight(dialogHeight * 2 / 3);
            sheetBehavior.setHalfExpandedRatio(0.6666667f);

            View rootView = dialog.findViewById(R.id.v_root);
            ViewGroup.LayoutParams rootLayoutParams = rootView.getLayoutParams();
            rootLayoutParams.height = dialogHeight;
            rootView.setLayoutParams(rootLayoutParams);
        }

        /**
         * Sizes are recomputed because a rotation changes the screen height.
         */
        @Override
        public final void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            if (getActivity() instanceof WifiSecurityWhiteListActivity
                    && getDialog() instanceof BottomSheetDialog) {

                // Runs only while the host and dialog types still match what configureBottomSheet
                // needs.
                configureBottomSheet(
                        (WifiSecurityWhiteListActivity) getActivity(),
                        (BottomSheetDialog) getDialog());
            }
        }

        public final class AlternativeWifiViewHolder extends RecyclerView.ViewHolder {
            /**
             * Keeps a reference to the enclosing dialog instance.
             */
            public final AddWhiteListBottomSheetDialog outer = AddWhiteListBottomSheetDialog.this;

            public final TextView labelText;
            public final View addButton;

            public AlternativeWifiViewHolder(ViewGroup parent) {
                super(ViewInflater.inflate(parent,
                        R.layout.list_item_alternative_wifi,
                        parent, false));

                labelText = itemView.findViewById(R.id.tv_label);
                addButton = itemView.findViewById(R.id.btn_add);
            }
        }
    }
}
