package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shown in place of a page that failed to load; its listener decides what a tap does.
 */
public class WebBrowserErrorView extends FrameLayout {
    public Listener listener;

    public WebBrowserErrorView(Context context) {
        super(context);
    }

    public WebBrowserErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Handles the taps on the error view. */
    public interface Listener {
    }
}
