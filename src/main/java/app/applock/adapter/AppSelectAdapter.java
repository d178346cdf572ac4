/*
 * Lists apps in sections with a header row, and each app row carries a check box that shows
 * whether the app is in selectedApps. A tap on an app row turns the adapter position into a
 * section and child and checks the child against that section's list. It then passes the change to
 * AddAppLockActivity through the listener. The activity toggles the app in its adapter's set,
 * redraws the list and enables its save button only while the set is non-empty. Search runs
 * through AppSelectFilter, which reads the full sections from items and publishes the matches
 * through setSections.
 */
package app.applock.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;

import common.adapter.PhotoRecyclerAdapterBase;
import common.adapter.SectionedAdapter;
import common.image.ImageLoader;
import common.CrashReporter;
import logging.Logger2;
import viewutil.ViewInflater;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.HashSet;
import java.util.List;

public final class AppSelectAdapter extends PhotoRecyclerAdapterBase implements Filterable {
    public static final Logger2 logger = Logger2.create(EmptyAppsAdapter.class);
    public final Activity activity;
    /**
     * Created once per adapter and returned by getFilter, so every search reuses it and its
     * reference back to this adapter.
     */
    public final AppSelectFilter filter = new AppSelectFilter(this);
    /**
     * Source list for AppSelectFilter, read on every search. Filter results go to setSections, not
     * into this field.
     */
    public List<Section> items;
    /**
     * Must be an AddAppLockActivity.AdapterItemListener, because the click handler casts it to
     * that type. While it is null, app taps are checked but change nothing.
     */
    public SelectionListener listener;

    // 已手动选择的App的集合
    public final HashSet selectedApps;

    /**
     * Declares no methods; the click handler casts to a concrete listener type instead.
     */
    public interface SelectionListener {
    }

    /**
     * Keeps no view references, so binding the header sets nothing.
     */
    public final class SelectHeaderViewHolder extends RecyclerView.ViewHolder {
        public SelectHeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Both fields are filled by onCreateSectionViewHolder after construction.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View headerGap;

        public SectionViewHolder(View view) {
            super(view);
        }
    }

    public final class AppItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CheckBox selectBox;
        public final ImageView icon;
        public final View mask;
        public final TextView name;
        public final View divider;

        public AppItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            selectBox = view.findViewById(R.id.iv_select);
            divider = view.findViewById(R.id.v_divider);
            mask = view.findViewById(R.id.v_mask);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int bindingAdapterPosition = getAdapterPosition();
            final AppSelectAdapter adapter = AppSelectAdapter.this;
            // When hasHeader is true the header occupies adapter position 0, so it is subtracted
            // before PositionHelper maps the flat index to a section and child. For example,
            // adapter position 5 with a header is resolved as flat index 4.
            SectionedAdapter.Position position = SectionedAdapter.PositionHelper.resolve(bindingAdapterPosition - (adapter.hasHeader() ? 1 : 0), adapter.sections);
            Section section = (Section) adapter.getSection(position.section);
            logger.debug("==> onItemClicked: " + section.title + " " + section.getItemCount());
            // Only SuggestedAppSection gets its own branch here; any other section is cast to
            // OtherAppSection below. A new section type therefore needs handling here, in
            // onBindItemViewHolder and in AppSelectFilter.
            if (section instanceof SuggestedAppSection) {
                SuggestedAppSection appLockItemsSection = (SuggestedAppSection) section;
                // A child below 0 or at or beyond the list size (for example child 4 in a 4-app
                // list) is logged and reported as an IllegalArgumentException, and the tap is
                // dropped.
                if (position.child < 0 || appLockItemsSection.apps.size() <= position.child) {
                    String message = "IllegalArgument, appLockItemsSection.apps size: " + appLockItemsSection.apps.size() + " ,position.child: " + position.child;
                    AppSelectAdapter.logger.error(message, null);
                    CrashReporter.getInstance().report(new IllegalArgumentException(message));
                    return;
                } else if (adapter.listener != null) {
                    AppInfo app = (AppInfo) appLockItemsSection.apps.get(position.child);
                    HashSet set = adapter.selectedApps;
                    SelectionListener callback = adapter.listener;
                    // Membership is read from this adapter's set, but the toggle below changes the
                    // activity's appAdapter set. Both must be the same adapter for the check and
                    // the change to agree.
                    boolean contains = set.contains(app);
                    AddAppLockActivity.AdapterItemListener adapterItemListener = (AddAppLockActivity.AdapterItemListener) callback;
                    AddAppLockActivity.LOG.debug("==> onSuggestedAppClicked");
                    AddAppLockActivity addAppLockActivity = adapterItemListener.activity;
                    if (contains) {
                        addAppLockActivity.appAdapter.selectedApps.remove(app);
                        // A full redraw rebinds every visible check box from the updated set.
                        addAppLockActivity.appAdapter.notifyDataSetChanged();
                    } else {
                        addAppLockActivity.appAdapter.selectedApps.add(app);
                        addAppLockActivity.appAdapter.notifyDataSetChanged();
                    }
                    // Save is enabled only while at least one app is selected, so removing the
                    // last one disables it.
                    if (addAppLockActivity.appAdapter.selectedApps.size() > 0) {
                        addAppLockActivity.saveButton.setEnabled(true);
                        return;
                    } else {
                        addAppLockActivity.saveButton.setEnabled(false);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Reached for every section that is not a SuggestedAppSection.
            OtherAppSection otherItemsSection = (OtherAppSection) section;
            // Uses the same bounds check, toggle and save-button rule as the suggested branch,
            // with its own log message.
            if (position.child < 0 || otherItemsSection.apps.size() <= position.child) {
                String message = "IllegalArgument, otherItemsSection.apps size: " + otherItemsSection.apps.size() + " ,position.child: " + position.child;
                AppSelectAdapter.logger.error(message, null);
                CrashReporter.getInstance().report(new IllegalArgumentException(message));
            } else if (adapter.listener != null) {
                AppInfo app = (AppInfo) otherItemsSection.apps.get(position.child);
                HashSet set = adapter.selectedApps;
                SelectionListener callback = adapter.listener;
                boolean contains = set.contains(app);
                AddAppLockActivity.AdapterItemListener adapterItemListener = (AddAppLockActivity.AdapterItemListener) callback;
                AddAppLockActivity.LOG.debug("==> onOtherAppClicked");
                AddAppLockActivity addAppLockActivity = adapterItemListener.activity;
                if (contains) {
                    addAppLockActivity.appAdapter.selectedApps.remove(app);
                    addAppLockActivity.appAdapter.notifyDataSetChanged();
                } else {
                    addAppLockActivity.appAdapter.selectedApps.add(app);
                    addAppLockActivity.appAdapter.notifyDataSetChanged();
                }
                if (addAppLockActivity.appAdapter.selectedApps.size() > 0) {
                    addAppLockActivity.saveButton.setEnabled(true);
                } else {
                    addAppLockActivity.saveButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * Starts with an empty selection; items and listener are assigned later through their public
     * fields.
     */
    public AppSelectAdapter(Activity activity) {
        this.activity = activity;
        selectedApps = new HashSet();
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        SelectHeaderViewHolder selectHeaderViewHolder = (SelectHeaderViewHolder) holder;
        SelectHeaderViewHolder headerObject = (SelectHeaderViewHolder) obj;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Inflates the shared app-lock header layout, but the holder binds none of its views.
        SelectHeaderViewHolder holder = new SelectHeaderViewHolder(ViewInflater.inflate(viewGroup, R.layout.view_applock_items_header, viewGroup, false));
        return holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup viewGroup) {
        View view = ViewInflater.inflate(viewGroup, R.layout.list_item_applock_section, viewGroup, false);
        SectionViewHolder viewHolder = new SectionViewHolder(view);
        viewHolder.headerGap = view.findViewById(R.id.v_header_gap);
        viewHolder.title = view.findViewById(R.id.tv_title);
        return viewHolder;
    }

    @Override
    public final void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        Section section = (Section) getSection(sectionIndex);
        // The first section hides its top gap, and later sections show it as a separator.
        if (sectionIndex == 0) {
            sectionViewHolder.headerGap.setVisibility(View.GONE);
        } else {
            sectionViewHolder.headerGap.setVisibility(View.VISIBLE);
        }
        sectionViewHolder.title.setText(section.title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new AppItemViewHolder(ViewInflater.inflate(viewGroup, R.layout.list_item_add_applock_item, viewGroup, false));
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int childIndex) {
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) holder;
        Section section = (Section) getSection(sectionIndex);
        // Uses the same type split as the click handler, so any section that is not suggested must
        // be an OtherAppSection.
        if (section instanceof SuggestedAppSection) {
            bindAppItem(appItemViewHolder, (AppInfo) ((SuggestedAppSection) section).apps.get(childIndex));
        } else {
            bindAppItem(appItemViewHolder, (AppInfo) ((OtherAppSection) section).apps.get(childIndex));
        }
        // The divider is hidden only under a section's last row. For example, in a 3-app section
        // children 0 and 1 show it and child 2 does not.
        if (childIndex == section.getItemCount() - 1) {
            appItemViewHolder.divider.setVisibility(View.GONE);
        } else {
            appItemViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * Fills one app row: the label, loaded first because it is read right after, the icon through
     * ImageLoader, and the check box from selectedApps. Both branches set the check box
     * explicitly, so a recycled row never keeps the previous app's state.
     */
    public final void bindAppItem(AppItemViewHolder appItemViewHolder, AppInfo appInfo) {
        appInfo.loadLabel(this.activity);
        appItemViewHolder.name.setText(appInfo.label);
        ImageLoader.with(this.activity).load(appInfo).into(appItemViewHolder.icon);
        if (this.selectedApps.contains(appInfo)) {
            appItemViewHolder.selectBox.setChecked(true);
        } else {
            appItemViewHolder.selectBox.setChecked(false);
        }
    }
}
