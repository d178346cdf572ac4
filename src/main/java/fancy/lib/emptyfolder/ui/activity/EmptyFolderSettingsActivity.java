/*
 * Holds the empty-folder cleaner settings screen, which has one toggle for scanning
 * Android-created folders, stored as need_to_scan_android_folder_v2 in the "empty_folder"
 * preferences. Toggle clicks go to toggleListener. onActivityResult handles request code 43,
 * keeping the option only when the returned tree grant is exactly the primary Android/data folder.
 * GrantPermissionDialog explains why the grant is needed and offers "not now" and "grant" buttons.
 * Cancelling the dialog, like a refused grant, turns the toggle off and clears the preference.
 */
package fancy.lib.emptyfolder.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.permission.ui.BaseActivity;
import app.callback.CallbackDispatcher;
import app.handlers.ClickDispatcher;
import app.handlers.ClickListener;
import listitems.ThinkListAdapter;

import com.applovin.impl.k9_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

public class EmptyFolderSettingsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public com.welvelix.common.ui.thinklist.TextToggleItemView scanToggleItem;
    /**
     * Shared click handler for the toggle, attached in onCreate; what a click does lives in that
     * dispatcher.
     */
    public final CallbackDispatcher toggleListener = new CallbackDispatcher(this, 28);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_folder_cleaner_settings);

        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_empty_folder_cleaner_settings);
        configure.setBackClickListener(new ClickDispatcher(this, 23));
        configure.apply();

        ArrayList thinkListItems = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        // The toggle starts from the stored preference, and false is used when the key or the
        // preferences are missing.
        com.welvelix.common.ui.thinklist.TextToggleItemView toggleItemView = new com.welvelix.common.ui.thinklist.TextToggleItemView(this, 11, getString(R.string.scan_android_created_folders), sharedPreferences != null ?
                sharedPreferences.getBoolean("need_to_scan_android_folder_v2", false) : false);
        toggleItemView.setToggleButtonClickListener(toggleListener);
        scanToggleItem = toggleItemView;
        thinkListItems.add(toggleItemView);
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkListItems);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(thinkListAdapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 43) {
            // Only a grant on the Android/data tree keeps the scan option enabled
            if (resultCode == -1 && data != null) {
                Uri uri = data.getData();
                // The match is on the exact URI string, so a grant on the storage root or a
                // subfolder of Android/data fails and turns the option off.
                if (uri != null && "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata".equals(uri.toString())) {
                    // The grant is persisted and the method returns early, leaving both the toggle
                    // and the preference as they were.
                    getContentResolver().takePersistableUriPermission(uri, 3);
                    return;
                }
            }
            // The visible toggle and the stored preference are both reset, so the next start of
            // this screen reads false as well.
            scanToggleItem.setToggleButtonStatus(false);
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("need_to_scan_android_folder_v2", false);
                edit.apply();
            }
        }
    }

    public static class GrantPermissionDialog extends com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment<EmptyFolderSettingsActivity> {
        
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            View inflate = View.inflate(getContext(), R.layout.dialog_common_tip, null);
            // Reuses the shared tip layout and hides its app-icon row and icon, so only the
            // illustration, the text and the two buttons remain.
            inflate.findViewById(R.id.v_app_icon_line).setVisibility(View.GONE);
            ((ImageView) inflate.findViewById(R.id.iv_tip)).setImageResource(R.drawable.img_vector_grant_permission);
            ((ImageView) inflate.findViewById(R.id.iv_app_icon)).setVisibility(View.GONE);
            ((TextView) inflate.findViewById(R.id.tv_desc)).setText(R.string.text_grant_permission_to_remove_more);
            Button button = (Button) inflate.findViewById(R.id.btn_negative);
            button.setText(R.string.not_now);
            button.setOnClickListener(new k9_2(this, 13));
            Button button2 = (Button) inflate.findViewById(R.id.btn_positive);
            button2.setText(R.string.grant);
            button2.setOnClickListener(new ClickListener(this, 20));
            com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder builder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(getContext());
            // 8 is View.GONE, so the dialog has no title and shows only the custom view.
            builder.titleVisibility = 8;
            builder.customView = inflate;
            return builder.create();
        }

        @Override
        public final void onCancel(DialogInterface dialogInterface) {
            super.onCancel(dialogInterface);
            // Backing out of the dialog counts as refusing: the scan option is switched off, the
            // same as a failed grant.
            disableAndroidFolderScan();
        }

        public final void disableAndroidFolderScan() {
            EmptyFolderSettingsActivity settingsActivity = (EmptyFolderSettingsActivity) getActivity();
            // If the dialog is no longer attached to the activity, nothing is changed and the
            // dialog is not dismissed here.
            if (settingsActivity != null) {
                settingsActivity.scanToggleItem.setToggleButtonStatus(false);
                SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("need_to_scan_android_folder_v2", false);
                    edit.apply();
                }
                // Dismisses the dialog after the toggle and the preference have both been cleared.
                dismissSafely(settingsActivity);
            }
        }
    }
}
