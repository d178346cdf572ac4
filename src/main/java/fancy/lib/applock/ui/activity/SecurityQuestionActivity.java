/*
 * Screen for setting the password-recovery question and answer. It shows the stored question, or
 * the first built-in question when none is stored, and puts the stored answer into the field after
 * decrypting it. The question row and the save button get click handlers. The nested dialog lists
 * every built-in question and marks the one shown on screen.
 */
package fancy.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.applock.listener.MultiActionDialogClickListener;

import app.handlers.SecurityQuestionBackListener;
import app.handlers.ActionClickListener2;

import core.AppLockConstants;

import crypto.CipherUtils;

import mvp.BasePresenter;

import java.util.ArrayList;

public class SecurityQuestionActivity extends AppLockBaseActivity<BasePresenter> {
    public static final int DEFAULT_VALUE = 0;

    public TextView questionView;
    public EditText answerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_security_question);

        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_set_security_question);
        configure.setBackClickListener(new SecurityQuestionBackListener(this, 15));
        configure.apply();
        findViewById(R.id.v_question).setOnClickListener(new ActionClickListener2(this, 8));
        questionView = (TextView) findViewById(R.id.tv_question);
        SharedPreferences sp = getSharedPreferences("app_lock", MODE_PRIVATE);
        // When no question is stored, the first entry of retrieve_pwd_questions is shown.
        String question = sp == null ? null : sp.getString("security_question", null);
        if (question == null) {
            String[] strings = getResources().getStringArray(R.array.retrieve_pwd_questions);
            question = strings[0];
        }
        questionView.setText(question);
        answerView = (EditText) findViewById(R.id.et_answer);
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        String answer = sharedPreferences == null ? null : sharedPreferences.getString("encrypted_security_answer", null);
        // The stored answer is encrypted; only a non-empty value is decrypted, so a missing or
        // empty one goes into the field as it is.
        if (!TextUtils.isEmpty(answer)) {
            answer = CipherUtils.decrypt(AppLockConstants.securityAnswerKey, answer);
        }
        answerView.setText(answer);
        // The save button gets its own click handler, created with this activity.
        findViewById(R.id.btn_save).setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 9));
    }

    public static class SecurityQuestionDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<SecurityQuestionActivity> {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getContext();
            // Every built-in question becomes one list item, in array order.
            String[] questions = context.getResources().getStringArray(R.array.retrieve_pwd_questions);
            ArrayList<ThinkDialogFragment.ListItem> questionList = new ArrayList<>(questions.length);
            int currentIndex = 0;
            // The mark follows the text shown in questionView, not the stored preference.
            String current = ((SecurityQuestionActivity) getActivity()).questionView.getText().toString();
            for (String question : questions) {
                ThinkDialogFragment.ListItem item = new ThinkDialogFragment.ListItem(question);
                // Exact string match: if the shown text matches no entry, nothing is marked;
                // duplicate entries would all be marked.
                item.selected = question.equals(current);
                questionList.add(item);
                currentIndex++;
            }
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.question);
            // The click listener gets the same item list that the builder shows.
            MultiActionDialogClickListener listener = new MultiActionDialogClickListener(this, questionList, 0);
            builder.listItems = questionList;
            builder.listItemClickListener = listener;
            return builder.create();
        }
    }
}
