package listadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list split into sections; rows of view type 2 are the section headers.
 */
public abstract class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 2;
    public static final int VIEW_TYPE_ITEM = 1;
}
