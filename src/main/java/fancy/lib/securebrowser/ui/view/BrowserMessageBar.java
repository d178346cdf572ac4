package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listener.ClickDispatcher;

/**
 * A bar at the bottom of the browser screens that shows a short message, an optional second line
 * and an optional action, then hides itself after a few seconds.
 */
public class BrowserMessageBar extends LinearLayout {
    public static final long SHOW_DURATION = 3000L;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final Runnable hideRunnable = () -> setVisibility(View.GONE);
    public Listener listener;

    public BrowserMessageBar(Context context) {
        this(context, null);
    }

    public BrowserMessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        texts.addView(titleView);
        texts.addView(subtitleView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionView = new TextView(context);
        actionView.setOnClickListener(new ClickDispatcher(this, 8));
        addView(actionView);
        setVisibility(View.GONE);
    }

    /** Shows the message; a null subtitle or action text leaves that part out. */
    public void show(CharSequence title, CharSequence subtitle, CharSequence actionText, Listener listener) {
        this.listener = listener;
        titleView.setText(title);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        actionView.setText(actionText);
        actionView.setVisibility(TextUtils.isEmpty(actionText) ? View.GONE : View.VISIBLE);
        setVisibility(View.VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_DURATION);
    }

    /** Runs when the bar's action is tapped. */
    public interface Listener {
        void onActionClicked();
    }

    public interface Callback extends Listener {
    }

    public interface MessageBarListener extends Listener {
    }
}
