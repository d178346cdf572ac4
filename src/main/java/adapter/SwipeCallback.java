/*
 * Lets the junk notification rows be swiped left or right, with no drag reordering. getSwipeDirs
 * blocks rows that have no item or a uid of -1. A swipe removes the item from the adapter's
 * notifications, animates its row away and hands the item to the screen's presenter.
 */
package adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.telsara.TelsaRaView;

import fancy.lib.telsara.model.JunkNotificationInfo;

/**
 * Swiping a junk notification sideways removes it; the "cleaner is on" row does not swipe.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final JunkNotificationAdapter adapter;

    public SwipeCallback(JunkNotificationAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        JunkNotificationInfo item = adapter.getItem(viewHolder.getBindingAdapterPosition());
        // Returning 0 makes the row unswipeable; all other rows keep the left and right directions
        // set in the constructor.
        return item == null || item.uid == -1 ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        JunkNotificationInfo item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // The list changes before notifyItemRemoved, so the row count the adapter reports already
        // matches when the removal animates.
        adapter.notifications.remove(item);
        adapter.notifyItemRemoved(position);
        ((TelsaRaView) adapter.activity.presenterHolder.getPresenter()).showNotificationItem(item);
    }
}
