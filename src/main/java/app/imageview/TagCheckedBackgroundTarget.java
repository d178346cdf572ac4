/*
 * Target that sets a delivered drawable as a view's background, but only when the view's tag under
 * action_container still equals the tag given at construction.
 */
package app.imageview;

import android.graphics.drawable.Drawable;
import android.view.View;

import target.ResourceTarget;
import transition.ResourceTransition;

public final class TagCheckedBackgroundTarget extends ResourceTarget {
    public final String tag;

    public final View view;

    public TagCheckedBackgroundTarget(View view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final void onReady(Object o, ResourceTransition transition) {
        Drawable resource = (Drawable) o;
        String currentTag = (String) this.view.getTag(io.bidmachine.R.id.action_container);
        if (currentTag.equals(this.tag)) {
            this.view.setBackground(resource);
        }
    }

    /**
     * Clearing leaves the current background as it is.
     */
    @Override public void onCleared(Drawable placeholder) {}
}
