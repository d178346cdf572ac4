// Stand-in for an obfuscated library class wf.l_2: a view that owns an animator.
package wf;

import android.animation.ValueAnimator;

public class l_2 {
    public final ValueAnimator n = new ValueAnimator();
}
