/*
 * Password reset screen: reads the stored security question from the "app_lock" preferences, shows
 * it above an answer field, and hands confirm clicks to a listener that receives the activity.
 */
package fancy.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.permission.ui.BaseActivity;

import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.applock.listener.ResetPasswordCloseListener;
import app.applock.listener.ResetPasswordSubmitListener;

public class AppLockResetPasswordActivity extends BaseActivity {

    /**
     * Kept as a field rather than a local, so the typed answer stays reachable after onCreate
     * returns.
     */
    public EditText answerInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_reset_password);

        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_reset_password);
        configure.setBackClickListener(new ResetPasswordCloseListener(this));
        configure.apply();

        TextView tvQuestion = findViewById(R.id.tv_question);
        SharedPreferences preferences = this.getSharedPreferences("app_lock",
                Context.MODE_PRIVATE);

        // A missing preferences object or key gives null, which TextView shows as empty text.
        String question = preferences == null ? null : preferences.getString("security_question", null);
        tvQuestion.setText(question);

        answerInput = findViewById(R.id.et_answer);
        View btnConfirm = findViewById(R.id.btn_confirm);
        // The listener gets the activity, through which answerInput can be read when confirm is
        // pressed.
        btnConfirm.setOnClickListener(new ResetPasswordSubmitListener(this));
    }
}
