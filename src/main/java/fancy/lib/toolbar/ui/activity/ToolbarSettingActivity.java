/*
 * Shows a settings screen with one toggle (id 1) for the notification toolbar. refreshToggleList
 * builds the toggle from ToolbarStatus, and toggleListener decides whether a tap changes it
 * directly or first shows ConfirmDisableDialogFragment. Once the toggle changes, turning it on
 * enables the toolbar through ToolbarToggleHelper and sets the ServiceLauncher start handler,
 * while turning it off clears that handler. The list is rebuilt in onCreate and again in onStart,
 * so it shows the stored status whenever the screen becomes visible.
 */
package fancy.lib.toolbar.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import listitems.ThinkListAdapter;

import app.permission.ui.BaseActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.ui2.ConfirmDialogClickListener;

import fancy.lib.application.ApplicationDelegateManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import mvp.BasePresenter;

import compat.ColorUtils;

import service.ServiceLauncher;

import app.ui.ActionClickListener2;

import toolbarconfig.ToolbarStatus;

import toolbar.ToolbarToggleHelper;

public class ToolbarSettingActivity extends BaseActivity<BasePresenter> {

    public static final int disableRequestCode = 0;


    /**
     * Shared by the toggle item: onToggleRequested gates the change and onToggleChanged reacts
     * once it happens.
     */
    public final TextToggleItemView.ToggleClickListener toggleListener = new TextToggleItemView.ToggleClickListener() {

        @Override
        public final boolean onToggleRequested(int itemId, boolean willBeNewChecked) {
            // Returning false blocks the switch and leaves the decision to the dialog; returning
            // true lets the toggle flip at once.
            if (willBeNewChecked) {
                // Turning the toolbar off asks for confirmation first
                ConfirmDisableDialogFragment confirmDisableDialogFragment = new ConfirmDisableDialogFragment();
                confirmDisableDialogFragment.show(ToolbarSettingActivity.this,
                        "ConfirmDisableNotificationToolbarDialogFragment");

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final void onToggleChanged(int itemId, boolean isOn) {
            // Only item 1 exists here. When on, it enables the toolbar and copies the main
            // delegate's start handler into ServiceLauncher; when off, it clears that handler.
            if (itemId == 1) {
                if (isOn) {
                    ToolbarToggleHelper.getInstance(ToolbarSettingActivity.this).enable();
                    ServiceLauncher serviceLauncher = ServiceLauncher.getInstance(ToolbarSettingActivity.this);
                    serviceLauncher.startHandler = ApplicationDelegateManager.instance.mainDelegate.startHandler;
                } else {
                    ServiceLauncher serviceLauncher = ServiceLauncher.getInstance(ToolbarSettingActivity.this);
                    serviceLauncher.startHandler = null;
                }
            }
        }
    };

    /**
     * Creates a new item and adapter on each call rather than updating the old ones, so the toggle
     * reflects ToolbarStatus.isEnabled at that moment.
     */
    public final void refreshToggleList() {
        ArrayList itemList = new ArrayList<TextToggleItemView>();
        TextToggleItemView enableToggle = new TextToggleItemView(this, 1,
                getString(R.string.enable), ToolbarStatus.isEnabled(this));
        enableToggle.setToggleButtonClickListener(toggleListener);
        itemList.add(enableToggle);

        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(itemList);
        ((ThinkList) findViewById(R.id.tl_enable)).setAdapter(thinkListAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_toolbar_setting);

        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_toolbar);
        configure.setBackClickListener(new ActionClickListener2(this, 15));
        configure.apply();

        refreshToggleList();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after onCreate on first launch too, so the list is built twice then; later calls
        // pick up changes made while the screen was hidden.
        refreshToggleList();
    }

    /**
     * Confirmation dialog shown before the toolbar is turned off; its host activity is typed as
     * ToolbarSettingActivity.
     */
    public static class ConfirmDisableDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ToolbarSettingActivity> {

        public static final int requestCode = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Activity activity = getActivity();
            Context context = getContext();

            View view = View.inflate(activity, R.layout.dialog_suggest_grant_permission_toolbar, null);

            TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);

            int msgRes = R.string.dialog_msg_confirm_turn_off_notification;
            String appName = getString(com.ironsource.sdk.mediation.R.string.app_name);
            // The message resource takes the app name as its format argument.
            String msg = getString(msgRes, appName);

            tvDesc.setText(msg);

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(context);
            builder.customViewMargin = 8;
            builder.customView = view;
            // The negative still-use button has no listener and gets the primary color; the
            // positive turn-off button hands the choice to ConfirmDialogClickListener and is drawn
            // in light gray.
            builder.setNegativeButton(R.string.still_use, null, true);
            int color = ColorUtils.getColor(context, com.ironsource.sdk.mediation.R.color.colorPrimary);
            builder.hasNegativeButtonTextColor = true;
            builder.negativeButtonTextColor = color;
            builder.setPositiveButton(R.string.turn_off, new ConfirmDialogClickListener(this, 6));
            int grayColor = ColorUtils.getColor(context, R.color.th_text_light_light_light_gray);
            builder.hasPositiveButtonTextColor = true;
            builder.positiveButtonTextColor = grayColor;

            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Activity activity = getActivity();
            // The fragment may already be detached; without an activity there is no display to
            // size the dialog against.
            if (activity == null) {
                return;
            }

            Dialog dialog = getDialog();
            Window window = dialog.getWindow();
            if (window != null) {
                int l = 96;

                WindowManager windowManager = activity.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                int width = display.getWidth();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is the display width minus 96 pixels, so 1080 becomes 984; height -2 is
                // WRAP_CONTENT, so the dialog fits its content.
                lp.width = width - l;
                lp.height = -2;
                window.setAttributes(lp);
            }
        }
    }
}
