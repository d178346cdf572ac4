package app.views

import android.view.View
import android.view.ViewGroup

/**
 * Creates a sequence of the specified view followed by all of its descendant views.
 * @param view The view from which to create a sequence
 */
fun allViews(view: View): Sequence<View> = sequence {
    // The root is yielded before any descendant, and a plain View yields only itself.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(TreeIterator(ChildViewIterator(view), ViewGroupIteratorFactory))
    }
}
