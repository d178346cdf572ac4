package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A blank page that grows over the browser while a new tab opens. */
public class NewTabAnimationView extends View {
    /** Runs when the animation ends; cleared when back is pressed meanwhile. */
    public Runnable onAnimFinishTask;
    /** A blank new tab: the page grows from nothing and then fades out. */
    public boolean fadeIn;
    public boolean isAnimating;

    public NewTabAnimationView(Context context) {
        this(context, null);
    }

    public NewTabAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }
}
