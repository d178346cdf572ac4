package permissiongroups;

import android.content.Context;

import java.util.ArrayList;

import app.model.permission.AppPackageSection;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * One empty section per sensitive permission group; a section's sectionSize is its group index,
 * the bit that apps asking for the group carry in their selectionFlags.
 */
public final class PermissionGroupList extends ArrayList<AppPackageSection> {
    /** The permissions of each group, by group index (the icons of LabelAdapter follow it). */
    public static final String[][] GROUPS = {
            {"android.permission.ACTIVITY_RECOGNITION"},
            {"android.permission.BODY_SENSORS"},
            {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"},
            {"android.permission.CAMERA"},
            {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"},
            {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"},
            {"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"},
            {"android.permission.QUERY_ALL_PACKAGES"},
            {"android.permission.RECEIVE_BOOT_COMPLETED"},
            {"android.permission.RECORD_AUDIO"},
            {"android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS"}};

    public static final int[] TITLES = {R.string.permission_group_activity_recognition, R.string.permission_group_sensors,
            R.string.permission_group_calendar, R.string.permission_group_camera, R.string.permission_group_contacts,
            R.string.permission_group_location, R.string.permission_group_phone, R.string.permission_group_query_all_packages,
            R.string.permission_group_boot, R.string.permission_group_microphone, R.string.permission_group_sms};

    public PermissionGroupList(Context context) {
        for (int i = 0; i < GROUPS.length; i++) {
            add(new AppPackageSection(i, context.getString(TITLES[i])));
        }
    }

    /** The group index of a permission, or -1 when it is not sensitive. */
    public static int groupOf(String permission) {
        for (int i = 0; i < GROUPS.length; i++) {
            for (String p : GROUPS[i]) {
                if (p.equals(permission)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
