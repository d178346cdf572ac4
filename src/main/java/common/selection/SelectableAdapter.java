package common.selection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base that repaints only the changed item when a selection toggles.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final Object SELECTION_PAYLOAD = new Object();
    public SelectionListener selectionListener;
    public boolean selectionMode = false;

    public final void notifyItemSelectionChanged(int position) {
        // Outside selection mode nothing toggles and no listener fires.
        if (!this.selectionMode) {
            return;
        }
        if (isSelectable(position)) {
            // The shared payload marks this as a partial change for RecyclerView.
            notifyItemChanged(position, SELECTION_PAYLOAD);
            SelectionListener selectionListener = this.selectionListener;
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        }
    }

    // Toggles the selection of the item; false for a position that is out of range
    public abstract boolean isSelectable(int position);

    public interface SelectionListener {
        void onSelectionChanged();

        /** Told when the adapter enters or leaves selection mode. */
        default void onSelectionModeChanged() {
        }
    }

    /** Told when the adapter enters or leaves selection mode. */
    public interface Listener {
        void onSelectionModeChanged();
    }
}
