package touch;

import android.view.View;

import app.callback.TaggedRunnable;

/**
 * Makes small controls easier to hit by growing their touch area inside their parent.
 */
public final class TouchAreaHelper {
    public static final int defaultExtension = 0;

    private TouchAreaHelper() {
    }

    // Posted so the view has been laid out and has a hit rect to grow
    public static void expandTouchArea(int extensionPx, View view) {
        View parent = (View) view.getParent();
        if (parent != null) {
            parent.post(new TaggedRunnable(view, parent, extensionPx, 3));
        }
    }
}
