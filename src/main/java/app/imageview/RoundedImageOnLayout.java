/*
 * Defers a background image load until the view has been laid out, passing a ModeTransform(0) and
 * a RadiusTransform built from the stored radius into the request together. The listener detaches
 * itself on the first layout change, uses the view's measured size, and sets the delivered
 * drawable as the background only while the view's tag under action_container equals the stored
 * tag.
 */
package app.imageview;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.o_2;

import bitmap.ModeTransform;
import bitmap.RadiusTransform;
import executor.CallbackExecutors;
import target.ResourceTarget;
import transition.ResourceTransition;

public final class RoundedImageOnLayout implements View.OnLayoutChangeListener {
    public final Drawable placeholder;

    public final float radius;

    public final View view;

    public final String tag;

    public RoundedImageOnLayout(View view, Drawable placeholder, float radius, String tag) {
        this.view = view;
        this.placeholder = placeholder;
        this.radius = radius;
        this.tag = tag;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        // The int cast truncates the float radius, so 12.9 becomes 12 and any radius below 1
        // becomes 0.
        o_2 request = (o_2) ((o_2) com.bumptech.glide.c_2.f(view).m(placeholder).C(new ModeTransform(0), new RadiusTransform((int) radius)))
                .q(view.getMeasuredWidth(), view.getMeasuredHeight());
        request.J(new ResourceTarget() {
            @Override
            public final void onReady(Object o, ResourceTransition transition) {
                Drawable resource = (Drawable) o;
                String currentTag = (String) view.getTag(io.bidmachine.R.id.action_container);
                if (currentTag.equals(tag)) {
                    view.setBackground(resource);
                }
            }
            @Override public void onCleared(Drawable placeholder) {}
        }, null, request, CallbackExecutors.DEFAULT);
    }
}
