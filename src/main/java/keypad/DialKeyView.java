/*
 * Lays out one dial pad key as a vertically centred title over a subtitle. setTheme applies a
 * DialKeyTheme's colour and sp sizes to both texts. code holds the value the key stands for, which
 * getCode reads back.
 */
package keypad;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One key of a dial pad: a title, an optional subtitle or an image, and the code it sends.
 */
public final class DialKeyView extends LinearLayout {
    public ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Set by setCode and returned unchanged by getCode; it is 0 until set.
     */
    public int code;

    public DialKeyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        subtitleView.setGravity(Gravity.CENTER);
        addView(titleView);
        addView(subtitleView);
    }

    public final void setTheme(DialKeyTheme theme) {
        titleView.setTextColor(theme.textColor);
        subtitleView.setTextColor(theme.textColor);
        // Sizes are in scaled pixels, so they follow the user's font size setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.titleSizeSp);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.subtitleSizeSp);
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }
}
