/*
 * A button type that adds nothing to AppCompatButton; both constructors hand their arguments
 * straight to it.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base of the app's drawn buttons.
 */
public class BaseButton extends AppCompatButton {

    /**
     * The two-argument form is the one layout inflation calls.
     */
    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
