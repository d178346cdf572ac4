package grouplist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row of a group in a grouped list; a click expands or collapses the group. */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public final Adapter adapter;
    public final ExpandIndicator expandIndicator;

    public GroupViewHolder(View itemView, Adapter adapter, ExpandIndicator expandIndicator) {
        super(itemView);
        this.adapter = adapter;
        this.expandIndicator = expandIndicator;
    }

    public int getItemPosition() {
        return getBindingAdapterPosition();
    }

    /** The arrow of a group row. */
    public interface ExpandIndicator {
        void expand();

        void collapse();
    }

    /** Maps list rows to groups and their children. */
    public interface GroupList {
        long getListPosition(int flatPosition);

        int getGroupIndex(long listPosition);
    }

    /** A grouped list's adapter; toggleGroup answers whether the group is expanded now. */
    public interface Adapter {
        GroupList getGroupList();

        boolean toggleGroup(int groupIndex);
    }
}
