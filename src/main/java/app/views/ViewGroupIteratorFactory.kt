package app.views

import android.view.View
import android.view.ViewGroup

/**
 * Returns an iterator over the children of a view group, or `null` for any other view.
 */
object ViewGroupIteratorFactory : (View) -> ChildViewIterator? {
    override fun invoke(view: View): ChildViewIterator? {
        // Any view that is not a ViewGroup returns null, meaning it has no children to descend
        // into.
        return (view as? ViewGroup)?.let { viewGroup -> ChildViewIterator(viewGroup) }
    }
}
