/*
 * An image view that implements Checkable by swapping between a checked and an unchecked drawable
 * whenever its state is set through setChecked or toggle.
 */
package fancy.lib.melmerel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    /**
     * Assigning this field directly changes isChecked but leaves the image as it was; only
     * setChecked keeps the two in step.
     */
    public boolean checked = false;

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

        if (checked) {
            setImageResource(R.drawable.ic_menu_checked);
        } else {
            setImageResource(R.drawable.ic_similar_photo_unchecked);
        }
    }

    @Override
    public final void toggle() {
        setChecked(!isChecked());
    }
}
