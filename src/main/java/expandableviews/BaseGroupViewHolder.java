package expandableviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of a group in an expandable list; a tap on it expands or collapses the group.
 */
public abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {

    public BaseGroupViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows the group as expanded, e.g. by turning its arrow. */
    public void expand() {
    }

    /** Shows the group as collapsed. */
    public void collapse() {
    }
}
