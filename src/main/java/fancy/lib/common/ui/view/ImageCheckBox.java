/*
 * A three-state check box drawn as an image. setCheckState stores the state and swaps the
 * drawable; setChecked, isChecked and toggle map the boolean Checkable interface onto states 1 and
 * 2.
 */
package fancy.lib.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * A check box drawn as an image, with a third state for a partly selected group.
 * States: 1 checked, 2 unchecked, 3 partly checked.
 */
public class ImageCheckBox extends AppCompatImageView implements Checkable {
    public static final int STATE_CHECKED = 1;
    public static final int STATE_UNCHECKED = 2;
    public static final int STATE_PARTIAL = 3;

    private int checkState = STATE_UNCHECKED;

    public ImageCheckBox(Context context) {
        this(context, null);
    }

    public ImageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckState(STATE_UNCHECKED);
    }

    public int getCheckState() {
        return checkState;
    }

    /**
     * Any value other than 1 or 3 draws the unchecked image, while checkState keeps the value
     * exactly as given.
     */
    public void setCheckState(int state) {
        checkState = state;
        setImageResource(state == STATE_CHECKED ? R.drawable.ic_image_checkbox_checked
                : state == STATE_PARTIAL ? R.drawable.ic_image_checkbox_partial : R.drawable.ic_image_checkbox_unchecked);
    }

    @Override
    public void setChecked(boolean checked) {
        setCheckState(checked ? STATE_CHECKED : STATE_UNCHECKED);
    }

    @Override
    public boolean isChecked() {
        // A partial box counts as not checked, so toggle turns state 3 into 1.
        return checkState == STATE_CHECKED;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
