/*
 * Defers an image load until a view has been laid out, then sets the loaded drawable as the view's
 * background. As a layout listener it detaches itself on the first layout change, builds a request
 * from the placeholder and the view's measured width and height, and hands it an anonymous target
 * that applies the result only while the view's tag still matches.
 */
package app.imageview;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.o_2;

import executor.CallbackExecutors;
import target.ResourceTarget;
import transition.ResourceTransition;

public final class ImageLoadOnLayout implements View.OnLayoutChangeListener {
    public final Drawable placeholder;

    public final View view;

    public final String tag;

    public ImageLoadOnLayout(View view, Drawable placeholder, String tag) {
        this.view = view;
        this.placeholder = placeholder;
        this.tag = tag;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps later layout passes from starting more loads.
        view.removeOnLayoutChangeListener(this);
        o_2 request = (o_2) com.bumptech.glide.c_2.f(view).m(placeholder)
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
