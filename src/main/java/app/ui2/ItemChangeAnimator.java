package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When the old and new holder are the same object, dispatchAnimationFinished runs on it once, not twice. Null holders are
 * skipped, and the result is always false.
 */
public final class ItemChangeAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            if (oldHolder != null) {
                dispatchAnimationFinished(oldHolder);
            }
        } else {
            if (oldHolder != null) {
                dispatchAnimationFinished(oldHolder);
            }
            if (newHolder != null) {
                dispatchAnimationFinished(newHolder);
            }
        }
        return false;
    }
}
