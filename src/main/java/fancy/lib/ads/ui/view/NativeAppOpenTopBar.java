/*
 * Compound top bar for a native app-open ad: it inflates a layout holding a continue label, a
 * circular progress bar and a next icon, and starts with only the spinning bar visible. It holds a
 * callback and a finished flag as public state, and taps on the content child go to an
 * ActionClickListener.
 */
package fancy.lib.ads.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.CircularProgressBar;

import app.handlers.ActionClickListener;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class NativeAppOpenTopBar extends FrameLayout {
    public final TextView continueText;
    public final CircularProgressBar progressBar;
    public final ImageView nextIcon;
    public TopBarCallback callback;
    public boolean finished;

    public NativeAppOpenTopBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.view_native_app_open_top_bar, this);
        continueText = rootView.findViewById(R.id.tv_continue);
        progressBar = rootView.findViewById(R.id.pb_loading);
        nextIcon = rootView.findViewById(R.id.iv_next);
        // Indeterminate, because no progress value is ever set on this bar.
        progressBar.setIndeterminate(true);
        continueText.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        nextIcon.setVisibility(GONE);
        View contentView = rootView.findViewById(R.id.v_content);
        // Only v_content receives taps, not the whole bar.
        contentView.setOnClickListener(new ActionClickListener(this, 8));
    }

    public void setCallback(TopBarCallback callback) {
        this.callback = callback;
    }

    public interface TopBarCallback {

    }
}
