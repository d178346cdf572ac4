/*
 * Builds a row of six equal-width icon buttons in code, placed from start to end in the order they
 * are added. addButton gives each button a click listener built from the bar. The bookmark button
 * then replaces that listener with one that reports code 3 when a listener is set, and it also
 * gets a long-click listener.
 */
package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.oblebex.listener.BottomBarLongClickListener;
import app.ui.clicklisteners.AppActionClickListener;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The buttons under a tab: back, forward, home, refresh, menu and bookmark (held down: bookmarks). */
public class BrowserBottomBar extends LinearLayout {
    /** Told of a button by its code: back 1, forward 2, bookmark 3, home 4, refresh 5, menu 6. */
    public interface Listener {
        void onBottomBarClick(int code);
    }

    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton homeButton;
    public final ImageButton refreshButton;
    public final ImageButton menuButton;
    public final ImageButton bookmarkButton;
    public Listener listener;
    public boolean refreshEnabled = true;

    public BrowserBottomBar(Context context) {
        this(context, null);
    }

    public BrowserBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = addButton(R.drawable.ic_vector_browser_back);
        forwardButton = addButton(R.drawable.ic_vector_browser_forward);
        homeButton = addButton(R.drawable.ic_vector_browser_home);
        refreshButton = addButton(R.drawable.ic_vector_browser_refresh);
        menuButton = addButton(R.drawable.ic_vector_browser_menu);
        bookmarkButton = addButton(R.drawable.ic_vector_star);
        // Replaces the listener that addButton set; with no listener set, a tap does nothing.
        bookmarkButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBottomBarClick(3);
            }
        });
        bookmarkButton.setOnLongClickListener(new BottomBarLongClickListener(this));
    }

    private ImageButton addButton(int iconRes) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(iconRes);
        button.setBackground(null);
        button.setOnClickListener(new AppActionClickListener(this, 2));
        // Width 0 with weight 1 splits the row evenly; the height is 48 dp in pixels, e.g. 144 px
        // at density 3.
        addView(button, new LayoutParams(0, (int) (48 * getResources().getDisplayMetrics().density), 1f));
        return button;
    }
}
