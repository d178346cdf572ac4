/*
 * Compound countdown close button: it inflates a layout with a number, a circular progress bar and
 * a close icon, and exposes them so ButtonCountDownTimer can drive their visibility and progress.
 * When the timer finishes, it sets finished and reaches the listener's activity through callback.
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

import app.handlers.ClickDispatcher;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class CountDownProgressButton extends FrameLayout {
    public final TextView numberText;
    public final CircularProgressBar progressBar;
    public final ImageView closeIcon;
    public ButtonCountDownTimer timer;
    public CountDownCallback callback;
    /**
     * Set true by the timer's onFinish once the close icon is shown.
     */
    public boolean finished;

    public CountDownProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.view_count_down_progress_button, this);
        numberText = rootView.findViewById(R.id.tv_number);
        progressBar = rootView.findViewById(R.id.pb_loading);
        closeIcon = rootView.findViewById(R.id.iv_close);
        progressBar.setIndeterminate(false);
        // Max is 100 so the timer's percent value maps straight onto the bar.
        progressBar.setMax(100);
        numberText.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        closeIcon.setVisibility(GONE);
        rootView.setOnClickListener(new ClickDispatcher(this, 9));
    }

    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }

    public interface CountDownCallback {

    }
}
