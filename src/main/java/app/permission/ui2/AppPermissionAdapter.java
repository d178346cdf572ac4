/*
 * Shows one app's permissions as expandable groups, which showGrantedPermissions reads as
 * sensitive at index 0 and normal at index 1. Row ids are stable and are derived from the
 * flattened position that the base adapter's expandableList resolves. Each group header takes its
 * icon, title and color from its first item's isGranted(), and each child is drawn either as a
 * permission row or as an empty-state row. showGrantedPermissions swaps in a filtered copy that
 * keeps only granted entries, builds that copy into cachedGroups once, then refreshes every row
 * and each header arrow.
 */
package app.permission.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import compat.ColorUtils;
import expandable.ExpandableGroup;
import expandable.ExpandableListPosition;
import expandableadapter.ExpandableRecyclerViewAdapter;
import expandableviews.BaseChildViewHolder;
import expandableviews.BaseGroupViewHolder;
import fancy.lib.permissionmanager.model.AppPermissionViewModel;
import fancy.lib.permissionmanager.model.EmptyAppPermissionViewModel;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import app.model.permission.AppPermission;
import viewutil.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class AppPermissionAdapter extends ExpandableRecyclerViewAdapter {
    public final Context context;
    /**
     * Filtered groups, built by the first showGrantedPermissions call that finds this list empty;
     * later calls reuse these lists as they are, even if groups has changed since.
     */
    public final ArrayList<ExpandableGroup<AppPermissionViewModel>> cachedGroups = new ArrayList<>();

    /**
     * Full list, expected to hold the sensitive group at index 0 and the normal group at index 1;
     * showGrantedPermissions does nothing until it holds at least two.
     */
    public List<? extends ExpandableGroup<AppPermissionViewModel>> groups;

    public AppPermissionAdapter(Context context) {
        // Starts with null as its groups; data arrives later through setGroups.
        super(null);
        this.context = context;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged. RecyclerView rejects
        // this call once the adapter has observers, so it has to happen before the adapter is
        // attached.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        ExpandableListPosition collectionChildPosition = expandableList.getExpandableListPosition(position);
        long itemId;

        // type 2 marks a group row
        if (collectionChildPosition.type != 2) {
            AppPermissionViewModel viewModel = (AppPermissionViewModel) ((ExpandableGroup) getGroups().get(collectionChildPosition.groupPos))
                    .items.get(collectionChildPosition.childPos);
            // Placeholders hash a per-group string, so a group's empty row keeps the same id
            // whichever placeholder object fills it.
            if (viewModel instanceof EmptyAppPermissionViewModel) {
                itemId = ("child://empty/" + collectionChildPosition.groupPos).hashCode();
            } else {
                itemId = viewModel.hashCode();
            }
        } else {
            itemId = ("group://" + collectionChildPosition.groupPos).hashCode();
        }
        return itemId;
    }

    @Override
    public final void onBindGroupViewHolder(BaseGroupViewHolder holder, int groupPosition, ExpandableGroup groupData) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        // The header reads item 0, so every group must hold at least one item;
        // showGrantedPermissions keeps the filtered groups non-empty by adding a placeholder.
        AppPermissionViewModel model = (AppPermissionViewModel) groupData.items.get(0);
        if (model != null) {
            int color;
            // The style follows the first item's isGranted(): true gives the sensitive icon, color
            // and title, and false gives the normal ones. The chosen color then tints the title,
            // the count and the arrow.
            if (model.isGranted()) {
                groupViewHolder.iconView.setImageResource(R.drawable.ic_vector_permission_sensitive);
                color = ColorUtils.getColor(context, R.color.permission_sensitive);
                groupViewHolder.titleView.setText(context.getResources().getString(R.string.title_sensitive_permissions));
            } else {
                groupViewHolder.iconView.setImageResource(R.drawable.ic_vector_permission_normal);
                color = ColorUtils.getColor(context, R.color.text_title);
                groupViewHolder.titleView.setText(context.getResources().getString(R.string.title_normal_permission));
            }
            groupViewHolder.titleView.setTextColor(color);
            groupViewHolder.countView.setTextColor(color);
            groupViewHolder.arrowView.setColorFilter(color);

            // A group whose first item is the placeholder shows 0; otherwise the count is the item
            // total, for example 3 for three permissions.
            if (model instanceof EmptyAppPermissionViewModel) {
                groupViewHolder.countView.setText(String.valueOf(0));
            } else {
                groupViewHolder.countView.setText(String.valueOf(groupData.items.size()));
            }

            // Cancels any arrow rotation left running on a recycled holder, then snaps to 180 when
            // expanded and 360 when collapsed, the same end values that expand() and collapse()
            // animate to.
            groupViewHolder.arrowView.animate().cancel();
            float expandRotateTo = isGroupExpanded(groupPosition)
                    ? 180f : 360f;
            groupViewHolder.arrowView.setRotation(expandRotateTo);
        }
    }

    @Override
    public final void onBindChildViewHolder(BaseChildViewHolder holder, int groupPosition, ExpandableGroup groupData, int childPosition) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        AppPermissionViewModel model = (AppPermissionViewModel) groupData.items.get(childPosition);
        if (model != null) {
            // A placeholder shows only the empty view, with its message taken from packageName.
            if (model instanceof EmptyAppPermissionViewModel) {
                childViewHolder.emptyView.setVisibility(View.VISIBLE);
                childViewHolder.emptyTextView.setText(model.packageName);
                childViewHolder.titleView.setVisibility(View.GONE);
                childViewHolder.commentView.setVisibility(View.GONE);
                childViewHolder.grantedView.setVisibility(View.GONE);
            } else {
                childViewHolder.emptyView.setVisibility(View.GONE);
                childViewHolder.titleView.setVisibility(View.VISIBLE);
                childViewHolder.commentView.setVisibility(View.VISIBLE);
                childViewHolder.titleView.setText(model.name);
                childViewHolder.commentView.setText(model.packageName);

                // The granted badge appears only when the item's AppPermission exists and is
                // granted. Its color and background then follow model.isGranted(): true gives the
                // sensitive style and false gives the primary color.
                AppPermission appPermission = (AppPermission) model.group;
                if (appPermission != null && appPermission.granted) {
                    if (model.isGranted()) {
                        childViewHolder.grantedView.setTextColor(ColorUtils.getColor(context, R.color.permission_sensitive));
                        childViewHolder.grantedView.setBackground(ColorUtils.getDrawable(context, R.drawable.bg_permission_granted_sensitive));
                    } else {
                        childViewHolder.grantedView.setTextColor(ColorUtils.getColor(context, com.ironsource.sdk.mediation.R.color.colorPrimary));
                        childViewHolder.grantedView.setBackground(ColorUtils.getDrawable(context, R.drawable.bg_permission_detail_granted_normal));
                    }

                    childViewHolder.grantedView.setVisibility(View.VISIBLE);
                    childViewHolder.grantedView.setText(R.string.text_permission_granted);
                } else {
                    childViewHolder.grantedView.setVisibility(View.GONE);
                }
            }
        }
        // This runs even when the model is null. Only the last child shows the bottom spacer: with
        // 4 items, childPosition 3 shows it and 0 to 2 hide it, which also resets recycled
        // holders.
        int sizeItems = groupData.items.size();

        if (childPosition == sizeItems - 1) {
            childViewHolder.bottomSpaceView.setVisibility(View.VISIBLE);
            return;
        }
        childViewHolder.bottomSpaceView.setVisibility(View.GONE);
    }

    @Override
    public final BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View groupView = ViewInflater.inflate(parent, R.layout.list_item_permission_detail_group, parent, false);
        return new GroupViewHolder(groupView);
    }

    @Override
    public final BaseChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View childView = ViewInflater.inflate(parent, R.layout.list_item_permission_detail_content, parent, false);
        return new ChildViewHolder(childView);
    }

    public final void showGrantedPermissions() {
        // Requires at least the sensitive and normal groups; otherwise nothing changes.
        if (groups != null && groups.size() >= 2) {
            ArrayList<ExpandableGroup<AppPermissionViewModel>> groups;
            if (cachedGroups.isEmpty()) {
                ArrayList<AppPermissionViewModel> sensitiveItems = new ArrayList();
                groups = new ArrayList();
                groups.add(new ExpandableGroup("sensitive_permission", sensitiveItems));
                ArrayList<AppPermissionViewModel> normalItems = new ArrayList();
                groups.add(new ExpandableGroup("normal_permission", normalItems));
                ExpandableGroup sensitiveGroup = (ExpandableGroup) this.groups.get(0);
                ExpandableGroup normalGroup = (ExpandableGroup) this.groups.get(1);

                for (AppPermissionViewModel item : (List<AppPermissionViewModel>) sensitiveGroup.items) {
                    // && binds tighter than ||, so an item is kept when its group is non-null and
                    // granted, or when it is a placeholder, even one whose group is null.
                    if (item.group != null && item.group.granted || item instanceof EmptyAppPermissionViewModel) {
                        sensitiveItems.add(item);
                    }
                }

                // A group with no granted entries gets an explanatory placeholder, so header
                // binding still finds an item 0.
                if (sensitiveItems.isEmpty()) {
                    sensitiveItems.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_sensitive), true));
                }

                for (AppPermissionViewModel item : (List<AppPermissionViewModel>) normalGroup.items) {
                    if (item.group != null && item.group.granted || item instanceof EmptyAppPermissionViewModel) {
                        normalItems.add(item);
                    }
                }

                if (normalItems.isEmpty()) {
                    normalItems.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_normal), false));
                }

                cachedGroups.add(groups.get(0));
                cachedGroups.add(groups.get(1));
            }


            // After the data swap and refreshExpandState, each header is re-notified at its flat
            // position so that onBindGroupViewHolder sets its arrow and count again.
            setGroups(cachedGroups, true);
            notifyDataSetChanged();
            refreshExpandState();

            for (int groupIterator = 0; groupIterator < ((List) expandableList.groups).size(); ++groupIterator) {
                int itemPosition = expandableList.flatPositionOfGroupIndex(groupIterator);
                notifyItemChanged(itemPosition);
            }

        }
    }

    /**
     * Child row views are looked up once at construction; binding switches them between the
     * permission row and the empty row.
     */
    public static final class ChildViewHolder extends BaseChildViewHolder {
        public final View emptyView;
        public final TextView emptyTextView;
        public final TextView titleView;
        public final TextView commentView;
        public final TextView grantedView;
        public final View rootView;
        public final View bottomSpaceView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            commentView = (TextView) itemView.findViewById(R.id.tv_permission_comment);
            emptyView = itemView.findViewById(R.id.v_empty_view);
            titleView = (TextView) itemView.findViewById(com.ironsource.sdk.mediation.R.id.tv_permission_title);
            emptyTextView = (TextView) itemView.findViewById(com.ironsource.sdk.mediation.R.id.tv_empty);
            grantedView = (TextView) itemView.findViewById(R.id.tv_granted);
            rootView = itemView.findViewById(R.id.rootView);
            bottomSpaceView = itemView.findViewById(R.id.v_bottom_space);
        }
    }

    public static final class GroupViewHolder extends BaseGroupViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final ImageView arrowView;
        public final TextView countView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
        }

        /**
         * Arrow animations last 300 ms and end at the same 360 and 180 degrees that binding snaps
         * to.
         */
        @Override
        public final void collapse() {
            arrowView.animate().rotation(360f).setDuration(300L).start();
        }

        @Override
        public final void expand() {
            arrowView.animate().rotation(180f).setDuration(300L).start();
        }
    }
}
