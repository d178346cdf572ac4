/*
 * Binds permission label sections to an expandable list. Each section header shows its title, an
 * item count and an icon picked by the section's sectionSize, and its arrow is snapped to match
 * the expansion state. Each app child shows a Glide-loaded icon, its title, a sensitive-permission
 * count and an ActionClickListener built with code 1. A non-app child switches the row to its
 * empty layout and drops the click listener.
 */
package app.permission.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import expandable.ExpandableGroup;
import expandableadapter.ExpandableRecyclerViewAdapter;
import expandableviews.BaseChildViewHolder;
import expandableviews.BaseGroupViewHolder;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import app.telsara.ActionClickListener;
import app.model.permission.AppPackageItem;
import app.model.permission.AppPackageSection;
import app.model.permission.BasePackageItem;
import viewutil.ViewInflater;

/**
 * Expandable list of permission label sections with apps (AppPackageItem) as children. Any other
 * child is the section's placeholder and is drawn as the empty-state row.
 */
public final class LabelAdapter extends ExpandableRecyclerViewAdapter {
    public final Context context;

    public LabelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onBindChildViewHolder(BaseChildViewHolder holder, int groupPosition, ExpandableGroup groupData, int childPosition) {
        LabelChildViewHolder childViewHolder = (LabelChildViewHolder) holder;
        AppPackageSection packageSection = (AppPackageSection) groupData;
        BasePackageItem model = packageSection.items.get(childPosition);

        // Placeholder path. Every view that the app path shows is hidden here, because holders are
        // recycled between both kinds of row.
        if (!(model instanceof AppPackageItem)) {
            childViewHolder.arrowView.setVisibility(View.GONE);
            childViewHolder.titleView.setVisibility(View.GONE);
            childViewHolder.commentView.setVisibility(View.GONE);
            childViewHolder.emptyCommentView.setVisibility(View.VISIBLE);
            childViewHolder.iconView.setImageResource(R.drawable.ic_vector_empty_app);
            // Clearing the listener keeps a recycled row from acting on the item it showed before.
            childViewHolder.itemView.setOnClickListener(null);
        } else {
            // App path; the visibility of commentView is left to the sortOrder check below.
            childViewHolder.arrowView.setVisibility(View.VISIBLE);
            childViewHolder.titleView.setVisibility(View.VISIBLE);
            childViewHolder.emptyCommentView.setVisibility(View.GONE);

            BasePackageItem packageItem = model;
            // Glide loads from the item object itself. Because into() targets this ImageView, it
            // replaces any request still running for the row's earlier item.
            Glide.with(context)
                    .load(packageItem)
                    .into(childViewHolder.iconView);
            childViewHolder.titleView.setText(packageItem.title);
            // sortOrder is used as the sensitive-permission count. For example, 3 selects the
            // plural form and fills in 3. Values of zero or below hide the comment.
            if (packageItem.sortOrder > 0) {
                childViewHolder.commentView.setText(context.getResources().getQuantityString(
                        R.plurals.comment_sensitive_permission_count, packageItem.sortOrder, packageItem.sortOrder));
                childViewHolder.commentView.setVisibility(View.VISIBLE);
                childViewHolder.commentView.setTextColor(context.getResources().getColor(R.color.permission_sensitive));
            } else {
                childViewHolder.commentView.setVisibility(View.GONE);
            }
            // A fresh listener is built on each bind with code 1, this adapter and the bound item.
            childViewHolder.itemView.setOnClickListener(new ActionClickListener(1, this, packageItem));
        }
    }

    @Override
    public final void onBindGroupViewHolder(BaseGroupViewHolder holder, int groupPosition, ExpandableGroup item) {
        LabelGroupViewHolder groupViewHolder = (LabelGroupViewHolder) holder;
        AppPackageSection packageSection = (AppPackageSection) item;
        // The header reads item 0, so each section needs at least one item. A placeholder first
        // item shows 0; otherwise the count is the item total, for example 5 for five apps.
        BasePackageItem model = packageSection.items.get(0);
        if (!(model instanceof AppPackageItem)) {
            groupViewHolder.countView.setText(String.valueOf(0));
        } else {
            groupViewHolder.countView.setText(String.valueOf(item.items.size()));
        }

        groupViewHolder.titleView.setText(item.title);

        int iconResId;
        // sectionSize picks the icon: each value from 0 through 10 maps to one label drawable, for
        // example 3 gives the camera icon, and any other value falls to the default branch.
        switch (packageSection.sectionSize) {
            case 0:
                iconResId = R.drawable.ic_vector_label_activity_recognition;
                break;
            case 1:
                iconResId = R.drawable.ic_vector_label_sensor;
                break;
            case 2:
                iconResId = R.drawable.ic_vector_label_calendar;
                break;
            case 3:
                iconResId = R.drawable.ic_vector_label_camera;
                break;
            case 4:
                iconResId = R.drawable.ic_vector_label_contacts;
                break;
            case 5:
                iconResId = R.drawable.ic_vector_label_locate;
                break;
            case 6:
                iconResId = R.drawable.ic_vector_label_phone;
                break;
            case 7:
                iconResId = R.drawable.ic_vector_label_query_all_package;
                break;
            case 8:
                iconResId = R.drawable.ic_vector_label_reboot;
                break;
            case 9:
                iconResId = R.drawable.ic_vector_label_record_audio;
                break;
            case 10:
                iconResId = R.drawable.ic_vector_label_sms;
                break;
            default:
                iconResId = -1;
                break;
        }
        groupViewHolder.iconView.setImageResource(iconResId);

        // Cancels any arrow animation left on a recycled holder, then snaps the arrow to 180
        // degrees if expanded and 360 if not.
        groupViewHolder.arrowView.animate().cancel();
        float expandRotateTo = isGroupExpanded(groupPosition)
                ? 180f : 360f;
        groupViewHolder.arrowView.setRotation(expandRotateTo);
    }

    @Override
    public final BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View groupView = ViewInflater.inflate(parent, R.layout.list_item_permission_label_group, parent, false);
        return new LabelGroupViewHolder(groupView);
    }

    @Override
    public final BaseChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View childView = ViewInflater.inflate(parent, R.layout.list_item_permission_label_sub, parent, false);
        return new LabelChildViewHolder(childView);
    }

    /**
     * Header holder; collapse and expand rotate the arrow over 300 ms to the same 360 and 180
     * degrees that binding sets.
     */
    public static final class LabelGroupViewHolder extends BaseGroupViewHolder {
        public final View arrowView;
        public final TextView countView;
        public final ImageView iconView;
        public final TextView titleView;

        public LabelGroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public final void collapse() {
            arrowView.animate().rotation(360f).setDuration(300L).start();
        }

        @Override
        public final void expand() {
            arrowView.animate().rotation(180f).setDuration(300L).start();
        }
    }

    /**
     * Child holder whose views are shared by app rows and the empty-state row.
     */
    public static final class LabelChildViewHolder extends BaseChildViewHolder {
        public final TextView commentView;
        public final TextView titleView;
        public final ImageView iconView;
        public final TextView emptyCommentView;
        public final View arrowView;

        public LabelChildViewHolder(View itemView) {
            super(itemView);
            commentView = itemView.findViewById(R.id.tv_comment);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            emptyCommentView = (TextView) itemView.findViewById(R.id.tv_empty_comment);
            arrowView = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
