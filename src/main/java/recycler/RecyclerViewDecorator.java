package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The list set-up of the empty folder screen: the same as every vertical list's. */
public final class RecyclerViewDecorator {

    public static void apply(RecyclerView recyclerView, boolean dividers, RecyclerView.ItemDecoration decoration) {
        RecyclerViewConfigurator.configure(recyclerView, dividers, decoration);
    }
}
