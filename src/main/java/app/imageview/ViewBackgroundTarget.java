/*
 * Target that sets the delivered drawable as the view's background with no condition; onCleared
 * leaves the background untouched.
 */
package app.imageview;

import android.graphics.drawable.Drawable;
import android.view.View;

import target.ResourceTarget;
import transition.ResourceTransition;

public final class ViewBackgroundTarget extends ResourceTarget {
    public final View view;

    public ViewBackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public final void onReady(Object o, ResourceTransition transition) {
        // A non-Drawable result fails at this cast with ClassCastException.
        Drawable resource = (Drawable) o;
        this.view.setBackground(resource);
    }

    @Override public void onCleared(Drawable placeholder) {}
}
