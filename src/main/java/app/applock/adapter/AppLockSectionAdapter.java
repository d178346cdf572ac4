/*
 * Section-based list adapter that creates and binds three row kinds for its base class. These are
 * a header row filled from a HeaderItem, section title rows, and one row per app. The base class
 * hands over a section index or a section and child index, and getSection turns the index into the
 * Section object. Title rows hide their top gap only for the first section. Item rows read their
 * app from an AppSection's apps list by child index.
 */
package app.applock.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;

import common.adapter.PhotoRecyclerAdapterBase;
import common.image.ImageLoader;
import logging.Logger2;
import viewutil.ViewInflater;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class AppLockSectionAdapter extends PhotoRecyclerAdapterBase implements Filterable {
    public static final int ZERO_INDEX = 0;

    static {
        Logger2.create(AppLockSectionAdapter.class);
    }

    /**
     * Holds the header row's icon, title and action button; only the button, not the whole row, is
     * registered as the click target.
     */
    public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final Button actionButton;
        public final ImageView icon;
        public final TextView title;

        public SectionHeaderViewHolder(View view) {
            super(view);
            ImageView imageView = view.findViewById(R.id.iv_icon);
            this.icon = imageView;
            TextView textView = view.findViewById(R.id.tv_title);
            this.title = textView;
            Button ptn = view.findViewById(R.id.btn_action);
            this.actionButton = ptn;
            ptn.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            AppLockSectionAdapter.this.getClass();
        }
    }

    /**
     * The icon and select views are looked up but not stored, so only name, mask and divider can
     * be reached after construction.
     */
    public final class SectionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final View mask;
        public final View divider;

        public SectionItemViewHolder(View view) {
            super(view);
            ImageView icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            ImageView selectView = view.findViewById(R.id.iv_select);
            divider = view.findViewById(R.id.v_divider);
            mask = view.findViewById(R.id.v_mask);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            getAdapterPosition();
            PhotoRecyclerAdapterBase adapter = AppLockSectionAdapter.this;
            adapter.hasHeader();
            adapter.getClass();
        }
    }

    /**
     * The constructor leaves both fields null; onCreateSectionViewHolder assigns them right after
     * construction, and any other creation path must do the same before binding.
     */
    public final class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        public View headerGap;
        public TextView title;

        public SectionTitleViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
        // The header object must be a HeaderItem; any other type fails this cast with a
        // ClassCastException.
        HeaderItem headerItem = (HeaderItem) obj;
        sectionHeaderViewHolder.icon.setImageResource(headerItem.iconRes);
        sectionHeaderViewHolder.title.setText(headerItem.title);
        sectionHeaderViewHolder.actionButton.setText(headerItem.actionText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // ProtectedAppsAdapter and AppSelectAdapter inflate the same header layout, so it must
        // keep the iv_icon, tv_title and btn_action ids used here.
        View view = ViewInflater.inflate(viewGroup, R.layout.view_applock_items_header, viewGroup, false);
        RecyclerView.ViewHolder sectionHeaderViewHolder = new SectionHeaderViewHolder(view);
        return sectionHeaderViewHolder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup viewGroup) {
        View view = ViewInflater.inflate(viewGroup, R.layout.list_item_applock_section, viewGroup, false);
        SectionTitleViewHolder sectionTitleViewHolder = new SectionTitleViewHolder(view);
        // The title holder's fields are filled here, not in its constructor.
        sectionTitleViewHolder.headerGap = view.findViewById(R.id.v_header_gap);
        sectionTitleViewHolder.title = view.findViewById(R.id.tv_title);
        return sectionTitleViewHolder;
    }

    @Override
    public final void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {
        SectionTitleViewHolder sectionTitleViewHolder = (SectionTitleViewHolder) holder;
        Section section = (Section) getSection(sectionIndex);
        // For example, section 0 hides the gap so no space appears above the first title, while
        // sections 1, 2 and so on show it as a separator.
        if (sectionIndex == 0) {
            sectionTitleViewHolder.headerGap.setVisibility(View.GONE);
        } else {
            sectionTitleViewHolder.headerGap.setVisibility(View.VISIBLE);
        }
        sectionTitleViewHolder.title.setText(section.title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        return new SectionItemViewHolder(ViewInflater.inflate(viewGroup, R.layout.list_item_applock_item, viewGroup, false));
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int childIndex) {
        SectionItemViewHolder sectionItemViewHolder = (SectionItemViewHolder) holder;
        Section section = (Section) getSection(sectionIndex);
        if (!(section instanceof AppSection)) {
            ((PlaceholderEntry) section).getClass();
            throw null;
        }
        // childIndex indexes this section's own apps list, so it must stay below that section's
        // getItemCount.
        AppInfo appInfo = (AppInfo) ((AppSection) section).apps.get(childIndex);
        TextView name = sectionItemViewHolder.name;
        appInfo.loadLabel(null);
        name.setText(appInfo.label);
        ImageLoader.with((Activity) null);
        throw null;
    }

    @Override
    public final Filter getFilter() {
        return null;
    }
}
