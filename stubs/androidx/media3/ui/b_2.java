// Stand-in for an internal class of media3 (androidx.media3 is not served by the registry here): the time bar of the player controls: F is the scrubber scale, E its animator, G whether it is hidden, a the bar bounds.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b_2 extends View {
    public final Rect a = new Rect();
    public final ValueAnimator E = new ValueAnimator();
    public float F = 1.0f;
    public boolean G;

    public b_2(Context context) {
        super(context);
    }
}
