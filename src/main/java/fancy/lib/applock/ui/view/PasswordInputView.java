package fancy.lib.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.ActionClickListener2;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The typed PIN with a backspace key; a long press on the PIN clears it.
 */
public class PasswordInputView extends LinearLayout {
    public final TextView passwordText;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_password_input, this, true);
        passwordText = findViewById(R.id.tv_password);
        findViewById(R.id.iv_backspace).setOnClickListener(new ActionClickListener2(this, 9));
    }
}
