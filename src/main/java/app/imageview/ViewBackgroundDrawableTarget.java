/*
 * Target that sets each delivered drawable as the view's background without comparing any tag;
 * clearing does nothing.
 */
package app.imageview;

import android.graphics.drawable.Drawable;
import android.view.View;

import target.ResourceTarget;
import transition.ResourceTransition;

public final class ViewBackgroundDrawableTarget extends ResourceTarget {
    public final View view;

    public ViewBackgroundDrawableTarget(View view) {
        this.view = view;
    }

    @Override
    public final void onReady(Object o, ResourceTransition transition) {
        // The result is cast to Drawable, so a non-Drawable resource throws ClassCastException.
        android.graphics.drawable.Drawable resource = (android.graphics.drawable.Drawable) o;
        this.view.setBackground(resource);
    }

    @Override public void onCleared(Drawable placeholder) {}
}
