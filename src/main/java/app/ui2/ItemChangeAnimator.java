package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When the old and new holder are the same object, b runs on it once, not twice. Null holders are
 * skipped, and the result is always false.
 */
public final class ItemChangeAnimator extends androidx.recyclerview.widget.p_2 {
    @Override
    public final boolean g(RecyclerView.e0_2 oldHolder, RecyclerView.e0_2 newHolder, int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            if (oldHolder != null) {
                b(oldHolder);
            }
        } else {
            if (oldHolder != null) {
                b(oldHolder);
            }
            if (newHolder != null) {
                b(newHolder);
            }
        }
        return false;
    }
}
