package widget;

/** A view that follows an animator's value. */
public interface ValueAnimationTarget {
    void applyAnimatedValue(float value);
}
