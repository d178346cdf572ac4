package app.brinelia;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class LaunchItemAnimator extends DefaultItemAnimator {
    public LaunchItemAnimator() {
    }

    /**
     * Finishes the add at once and returns false, so this animator reports no pending animation for
     * it.
     */
    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        dispatchAddFinished(viewHolder);
        return false;
    }
}
