package expandableviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of a child in an expandable list.
 */
public abstract class BaseChildViewHolder extends RecyclerView.ViewHolder {

    public BaseChildViewHolder(View itemView) {
        super(itemView);
    }
}
