package browser.data;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class TabAnimationParams {
    public AccelerateDecelerateInterpolator interpolator;

    public float[] keyframeValues;

    public float initialValue;
    public float midValue;
    public float finalValue;

    /**
     * Keyframe is an inner class, so it can only be constructed with an enclosing
     * TabAnimationParams instance.
     */
    public final class Keyframe {
        public final float start;
        public final float middle;
        public final float end;

        public Keyframe(float start, float middle, float end) {
            this.start = start;
            this.middle = middle;
            this.end = end;
        }
    }
}
