/*
 * Runs one of several actions on a dialog button click, chosen by kind and fed by two untyped
 * objects captured at construction. Kinds 0 and 1 answer web view requests. Kind 2 and every other
 * kind read a number picker, store its value in private shared preferences and ask the owning
 * developer activity to rebuild its list.
 */
package app.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.inmobi.media.za_2;

import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;
import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity.SetBatteryPercentDialog;
import fancy.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;
import fancy.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity.ReplaceIntervalDialogFragment;

public final class DeveloperDialogListener implements DialogInterface.OnClickListener
{
    /**
     * 0, 1 and 2 have their own cases; any other value, negative included, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Cast per kind at click time, so a wrong class throws ClassCastException only then, not at
     * construction.
     */
    public final Object target;
    public final Object value;

    public DeveloperDialogListener(int kind, Object target, Object value)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        switch(kind)
        {
            case 0 -> za_2.b((GeolocationPermissions.Callback) (target), (String) (value), dialogInterface, i);
            // The text is read at click time, so whatever the user last typed is what gets
            // confirmed.
            case 1 -> ((JsPromptResult) (target)).confirm(((EditText) (value)).getText().toString());
            case 2 -> {
                SetBatteryPercentDialog dialog = (SetBatteryPercentDialog) (target);
                NumberPicker numberPicker = (NumberPicker) (value);
                // Throws NullPointerException if the dialog is null, before any preference is
                // touched.
                dialog.getClass();
                int percent = numberPicker.getValue();
                BatteryDeveloperActivity.logger.debug("set battery " + percent);
                final Context context = dialog.getContext();
                String batterySp = "battery";
                final SharedPreferences sharedPreferences = context.getSharedPreferences(batterySp, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                // A null store or editor skips the write, but the list below is still rebuilt.
                if(sharedPreferences != null)
                {
                    editor = sharedPreferences.edit();
                }
                if(editor != null)
                {
                    String dbp = "debug_battery_percent";
                    editor.putInt(dbp, percent);
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // the rebuilt list can already see the value.
                    editor.apply();
                }
                BatteryDeveloperActivity activity = (BatteryDeveloperActivity) (dialog.getActivity());
                activity.populateList();
            }
            default -> {
                ReplaceIntervalDialogFragment dialog = (ReplaceIntervalDialogFragment) (target);
                NumberPicker numberPicker = (NumberPicker) (value);
                dialog.getClass();
                int selectedValue = numberPicker.getValue();

                final Context context = dialog.getContext();
                String mainSp = "main";
                SharedPreferences sharedPreferences = context.getSharedPreferences(mainSp, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if(sharedPreferences == null)
                {
                    editor = null;
                }
                else
                {
                    editor = sharedPreferences.edit();
                }
                if(editor != null)
                {
                    String enabled = "home_feature_debug_replace_interval_enabled";
                    editor.putBoolean(enabled, true);
                    editor.apply();
                }

                // The flag and the interval use two editors and two apply calls on the same "main"
                // file. The flag lands first, so for a moment it can read true while the interval
                // is still the old one.
                Context context2 = dialog.getContext();
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences(mainSp, Context.MODE_PRIVATE);
                editor = null;
                if(sharedPreferences2 != null)
                {
                    editor = sharedPreferences2.edit();
                }
                if(editor != null)
                {
                    String replace = "home_feature_debug_replace_interval";
                    editor.putInt(replace, selectedValue);
                    editor.apply();
                }

                DynamicHomeFeaturesDeveloperActivity activity = (DynamicHomeFeaturesDeveloperActivity) (dialog.getActivity());
                // getActivity is null once the fragment is detached; the values stay saved but
                // nothing is rebuilt.
                if(activity != null)
                {
                    activity.populateList();
                }
            }
        }
    }
}
