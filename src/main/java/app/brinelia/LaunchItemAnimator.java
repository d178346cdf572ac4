package app.brinelia;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

public final class LaunchItemAnimator extends p_2 {
    public LaunchItemAnimator() {
    }

    /**
     * Passes the holder to b and returns false, so this animator reports no pending animation for
     * it.
     */
    @Override
    public final boolean f(RecyclerView.ViewHolder viewHolder) {
        b(viewHolder);
        return false;
    }
}
