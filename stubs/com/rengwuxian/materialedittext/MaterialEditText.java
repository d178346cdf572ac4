// Stand-in for the MaterialEditText library's text field (the served library is built on the pre-AndroidX support library, which this build does not have).
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field whose floating label shows the label text, or the hint when no label text is set.
 * Label modes: 0 none, 1 shown while there is text, 2 always shown.
 */
public class MaterialEditText extends EditText {
    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    public int floatingLabel = FLOATING_LABEL_NONE;
    public CharSequence floatingLabelText;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    public void setFloatingLabel(int mode) {
        floatingLabel = mode;
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
    }

    /** The label shown above the field, or null when none shows. */
    public CharSequence getFloatingLabelShown() {
        if (floatingLabel == FLOATING_LABEL_NONE || (floatingLabel == FLOATING_LABEL_NORMAL && length() == 0)) {
            return null;
        }
        return floatingLabelText != null ? floatingLabelText : getHint();
    }
}
