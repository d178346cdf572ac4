package fancy.lib.main.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppPreferences;
import format.RangeFormatter;
import app.permission.ui.BaseActivity;
import compat.ColorUtils;
import app.ui.DialogShowListener;
import mvp.BasePresenter;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Show information of the app.
 */
public class AboutActivity extends BaseActivity<BasePresenter> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.about);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 19));
        configure.apply();

        TextView verViewText = findViewById(R.id.tv_version);
        String versionName = RangeFormatter.getVersionName(getApplicationContext());
        int versionCode = RangeFormatter.getVersionCode(getApplicationContext());
        // The layout's own text is kept as a prefix. For example, "Version" with name "1.2.0" and
        // code 45 gives "Version 1.2.0-45" when debug is enabled, and "Version 1.2.0" otherwise.
        verViewText.setText(String.format(
                "%s %s%s",
                verViewText.getText(),
                versionName,
                AppPreferences.isDebugEnabled(this) ? "-" + versionCode : ""
        ));
        ImageView iconIv = findViewById(R.id.iv_icon);
        iconIv.setClickable(true);
        TextView copyRightTv = findViewById(R.id.tv_copy_right);
        copyRightTv.setClickable(true);
        // Returning true consumes the long press, so no ordinary click is delivered after the
        // dialog opens.
        copyRightTv.setOnLongClickListener(v -> {
            new OpenDoorDialog().showSafely(this, "OpenDoorDialog");
            return true;
        });
    }

    public static class OpenDoorDialog extends ThinkDialogFragment.ActivityDialogFragment<AboutActivity> {
        public static final int ZERO = 0;
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The field is created in code rather than inflated, so its colour, hint, margins and
            // input type are all set here before it is handed to the builder.
            MaterialEditText editText = new MaterialEditText(getActivity());
            editText.setMetTextColor(ColorUtils.getColor(getContext(), R.color.th_dialog_content_text));
            editText.setFloatingLabel(2);
            editText.setHint("Hello?");
            editText.setFloatingLabelText(null);
            editText.setSingleLine(true);
            // The field fills the dialog's width and uses the dialog's standard content padding as
            // margins, so it lines up with the message text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            editText.setLayoutParams(layoutParams);
            // Combining the text class with the password variation masks the typed characters.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.message = "Should I open the door for you?";
            builder.customView = editText;
            // The OK button is given no click listener of its own here.
            builder.setPositiveButton(R.string.ok, null, true);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            // The listener needs the built dialog, so it can only be attached after create() has
            // returned it.
            dialog.setOnShowListener(new DialogShowListener(this, dialog, editText));
            return dialog;
        }
    }
}
