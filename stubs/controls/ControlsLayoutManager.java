// Stand-in for media3's player-controls layout manager (androidx.media3 is not served by the registry here): the layout manager of the player controls, which shows, hides and fits its bars.
package controls;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ControlsLayoutManager {
    public View controlView;
    public View containerView;
    public View backgroundView;
    public View centerControls;
    public View minimalControls;
    public View timeBar;
    public View firstBar;
    public View secondBar;
    public View startView;
    public View endView;
    public final ArrayList<View> controlViews = new ArrayList<>();
    public final AnimatorSet showAnimator = new AnimatorSet();
    public boolean minimalMode;
    public boolean compactMode;
    /** 0 shown, 1 hidden, 2 animating to hidden, 3 animating to shown. */
    public int uxState;
    public float translationY;

    /** Slides the bars by the value, for the show and hide animations. */
    public void setControlsTranslation(float value) {
        translationY = value;
        for (View view : controlViews) {
            view.setTranslationY(value);
        }
    }

    /** The view's width with its side margins; 0 for no view. */
    public static int widthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** Minimal mode keeps only the views tagged to stay; every other control hides. */
    public static boolean shouldHideInMinimalMode(View view) {
        return !"keep_in_minimal_mode".equals(view.getTag());
    }
}
