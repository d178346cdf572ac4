package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemTouchHelper callback whose movement flags a subclass gives; a swiped-away item is
 * reported to the listener. Items are not moved by dragging.
 */
public abstract class ItemDragCallback extends ItemTouchHelper.Callback {
    public interface DragListener {
        void onItemDismissed(int position);
    }

    public final DragListener listener;

    public ItemDragCallback(DragListener listener) {
        this.listener = listener;
    }

    public abstract int getMovementFlags();

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags();
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            listener.onItemDismissed(viewHolder.getBindingAdapterPosition());
        }
    }
}
