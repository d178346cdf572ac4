package app.views

import android.view.View
import android.view.ViewGroup

/**
 * A mutable iterator over the child views of a view group.
 * @param group The view group for which to iterate over the children view.
 */
class ChildViewIterator(val group: ViewGroup) : MutableIterator<View> {

    /**
     * The index of the next child view to return.
     */
    var index = 0

    /**
     * Returns `true` if there are remaining children in the view group,
     * `false` otherwise.
     * @return `true` if there are remaining children in the view group,
     * `false` otherwise
     */
    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    /**
     * Returns the next child view in this view group and updates
     * the index of the child view.
     * @return The next view in this view group
     * @throws IndexOutOfBoundsException No more remaining views in this view group
     */
    override fun next(): View {
        // getChildAt returns null for an index past the end, and that is turned into
        // IndexOutOfBoundsException. The index is still advanced.
        val child = group.getChildAt(index++)
        return child ?: throw IndexOutOfBoundsException()
    }

    /**
     * Removes and detaches from the view group the view last visited
     * by [next].
     */
    override fun remove() {
        // The index steps back first, so the removed view is the one returned by the last next().
        // The following child then shifts into that slot and is returned next.
        --index
        group.removeViewAt(index)
    }
}
