package recycler;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** Sets up a vertical list: item dividers when asked, and an optional extra decoration. */
public final class RecyclerViewConfigurator {

    public static void configure(RecyclerView recyclerView, boolean dividers, RecyclerView.ItemDecoration decoration) {
        if (dividers) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }
}
