/*
 * Shows the notification settings screen as three lists of rows and keeps each reminder's on/off
 * choice in the "notification_reminder" preferences file. onCreate builds a toolbar list holding
 * one info row (id 99), an alerts list and a feature-reminders list of toggle rows. When a toggle
 * row is flipped, the inner NotificationToggleListener maps its id back to a preference key. Most
 * toggles start from a remote-config default that a stored preference overrides, and two read
 * their state from NotificationHelper instead. onStart runs after onCreate and again on each
 * return to the screen; it rewrites the toolbar row's value from ToolbarStatus, so it depends on
 * the adapter field that onCreate stored.
 */
package fancy.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.permission.ui.BaseActivity;
import app.core2.RemoteConfig;
import handlers.TitleBackClickListener;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import notification.NotificationHelper;
import toolbarconfig.ToolbarStatus;
import mvp.BasePresenter;
import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotificationSettingActivity extends BaseActivity<BasePresenter> {
    public static final int DEFAULT_VALUE;

    /**
     * Only the toolbar list's adapter is kept, because onStart reads its items to find row 99; the
     * other two adapters exist only as locals in onCreate.
     */
    public ThinkListAdapter adapter;
    /**
     * One shared listener serves every toggle row and tells them apart by the id each row was
     * built with.
     */
    public final NotificationToggleListener toggleListener = new NotificationToggleListener();
    /**
     * Attached only to the toolbar info row (id 99) in onCreate.
     */
    public final androidx.core.app.c_2 itemClickListener = new androidx.core.app.c_2(this, 25);

    /**
     * Saves a toggle row's new state under the preference key that matches its id, then reports
     * the change to analytics.
     */
    public final class NotificationToggleListener implements TextToggleItemView.ToggleClickListener {

        /**
         * Returns true for every id and state without checking anything, so no toggle request is
         * turned down here.
         */
        @Override
        public final boolean onToggleRequested(int id, boolean isOn) {
            return true;
        }

        /**
         * Maps the row id to one preference key and one analytics label: ids 101, 102, 103 and 104
         * are handled in the outer switch, and 110 to 113 in the nested one under default. For
         * example, id 111 switched off writes remind_network_traffic_enabled=false and logs
         * toggle=off with notification_type "Network Traffic". An id outside both sets writes
         * nothing but is still logged, labelled "Unknown Type".
         */
        @Override
        public final void onToggleChanged(int id, boolean isOn) {
            // Stays as this label when the id matches no case.
            String notificationType ="Unknown Type";
            SharedPreferences sharedPreferences;
            // This one editor variable is reused for whichever key the matched case writes. It
            // stays null if getSharedPreferences returned null, and then the write is skipped.
            SharedPreferences.Editor remindAppInstallEnabled = null;
            switch (id) {
                case 101:
                    notificationType = "App Install";

                    // Every case opens the same "notification_reminder" file that onCreate reads,
                    // so the key written here is the one read the next time the screen is built.
                    sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        remindAppInstallEnabled = sharedPreferences.edit();
                    }
                    if (remindAppInstallEnabled != null) {
                        remindAppInstallEnabled.putBoolean("remind_app_install_enabled", isOn);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the UI thread is not blocked.
                        remindAppInstallEnabled.apply();
                    }
                    break;
                case 102:
                    notificationType = "App Uninstall";

                    sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        remindAppInstallEnabled = sharedPreferences.edit();
                    }
                    if (remindAppInstallEnabled != null) {
                        remindAppInstallEnabled.putBoolean("remind_app_uninstall_enabled", isOn);
                        remindAppInstallEnabled.apply();
                    }
                    break;
                case 103:
                    notificationType = "Wifi Security";

                    sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        remindAppInstallEnabled = sharedPreferences.edit();
                    }
                    if (remindAppInstallEnabled != null) {
                        remindAppInstallEnabled.putBoolean("remind_wifi_security_scan_enabled", isOn);
                        remindAppInstallEnabled.apply();
                    }
                    break;
                case 104:
                    notificationType = "Battery Info";

                    sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        remindAppInstallEnabled = sharedPreferences.edit();
                    }
                    if (remindAppInstallEnabled != null) {
                        remindAppInstallEnabled.putBoolean("remind_battery_info_enabled", isOn);
                        remindAppInstallEnabled.apply();
                    }
                    break;
                // Ids 110 to 113 sit in a second switch, reached only when the outer one matched
                // nothing.
                default:
                    switch (id) {
                        case 110:
                            notificationType = "Junk Clean";

                            sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            if (sharedPreferences != null) {
                                remindAppInstallEnabled = sharedPreferences.edit();
                            }
                            if (remindAppInstallEnabled != null) {
                                remindAppInstallEnabled.putBoolean("remind_junk_clean_enabled", isOn);
                                remindAppInstallEnabled.apply();
                            }
                            break;
                        case 111:
                            notificationType = "Network Traffic";

                            sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            if (sharedPreferences != null) {
                                remindAppInstallEnabled = sharedPreferences.edit();
                            }
                            if (remindAppInstallEnabled != null) {
                                remindAppInstallEnabled.putBoolean("remind_network_traffic_enabled", isOn);
                                remindAppInstallEnabled.apply();
                            }
                            break;
                        case 112:
                            notificationType = "Recent Apps";

                            sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            if (sharedPreferences != null) {
                                remindAppInstallEnabled = sharedPreferences.edit();
                            }
                            if (remindAppInstallEnabled != null) {
                                remindAppInstallEnabled.putBoolean("remind_recent_apps_enabled", isOn);
                                remindAppInstallEnabled.apply();
                            }
                            break;
                        case 113:
                            notificationType = "Media Compress";

                            sharedPreferences = NotificationSettingActivity.this.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
                            if (sharedPreferences != null) {
                                remindAppInstallEnabled = sharedPreferences.edit();
                            }
                            if (remindAppInstallEnabled != null) {
                                remindAppInstallEnabled.putBoolean("remind_media_compress_enabled", isOn);
                                remindAppInstallEnabled.apply();
                            }
                            break;
                    }
                    break;
            }
            // Runs for every id, matched or not, after any preference write.
            Analytics analytics = Analytics.getInstance();
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("toggle", isOn ? "on" : "off");
            hashMap.put("notification_type", notificationType);
            analytics.logEvent("notification_toggle", hashMap);
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_notification_setting);
        View titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = ((TitleBar) titleBar).getConfigure();
        configure.setTitle((int) R.string.title_notification_setting);
        configure.setBackClickListener(new TitleBackClickListener(this, 26));
        // Elevation is set directly on the wrapped title bar field before apply() is called.
        configure.titleBar.elevation = 0.0f;
        configure.apply();
        // First list (tl_toolbar) holds only the toolbar row, id 99.
        List<ThinkItem> arrayList = new ArrayList<>();
        String str = getString(R.string.title_toolbar);
        // Built with only a title; its value text is set in onStart.
        ThinkItem tiInfoItem = new InfoItem((Context)this, 99, str);
        tiInfoItem.setThinkItemClickListener(itemClickListener);
        arrayList.add(tiInfoItem);
        ThinkListAdapter adapter = new ThinkListAdapter(arrayList);
        this.adapter = adapter;
        ThinkList compat = (ThinkList) findViewById(R.id.tl_toolbar);
        compat.setAdapter(adapter);
        // Second list (tl_alerts) holds the app install, app uninstall and battery rows, ids 101,
        // 102 and 104.
        arrayList = new ArrayList();
        str = getString(R.string.alerts_title_app_installed);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // The remote-config flag (false if missing) is only the fallback, and a value already
        // saved under the preference key wins. For example, if remote config says true but the
        // user earlier switched the row off, the stored false is shown.
        boolean isEnableNotification = remoteConfig.getBoolean("notify", "IsAppInstallNotificationEnabled", false);
        SharedPreferences sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            isEnableNotification = sharedPreferences.getBoolean("remind_app_install_enabled", isEnableNotification);
        }
        // Id 101 must match the listener case that writes remind_app_install_enabled, the same key
        // read just above.
        TextToggleItemView textToggleItemView = new TextToggleItemView(this, 101, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_msg_app_installed));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        str = getString(R.string.alerts_title_app_uninstalled);
        remoteConfig = RemoteConfig.getInstance();
        // Each following toggle repeats this fallback order with its own remote-config flag and
        // preference key.
        isEnableNotification = remoteConfig.getBoolean("notify", "IsAppUninstallNotificationEnabled", false);
        sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            isEnableNotification = sharedPreferences.getBoolean("remind_app_uninstall_enabled", isEnableNotification);
        }
        textToggleItemView = new TextToggleItemView(this, 102, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_msg_app_uninstalled));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        str = getString(R.string.alerts_title_battery);
        remoteConfig = RemoteConfig.getInstance();
        isEnableNotification = remoteConfig.getBoolean("notify", "IsBatteryNotificationEnabled", false);
        sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            isEnableNotification = sharedPreferences.getBoolean("remind_battery_info_enabled", isEnableNotification);
        }
        textToggleItemView = new TextToggleItemView(this, 104, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_comment_battery));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        // A new adapter is made for each list; only the toolbar one is kept in a field.
        ThinkListAdapter adapter1 = new ThinkListAdapter(arrayList);
        ((ThinkList)findViewById(R.id.tl_alerts)).setAdapter(adapter1);
        // Third list (tl_feature_reminders) in display order: junk clean 110, wifi security 103,
        // network traffic 111, recent apps 112, media compress 113. The wifi row sits here even
        // though its id is handled in the outer switch.
        arrayList = new ArrayList();
        str = getString(R.string.title_junk_clean);
        // Junk clean takes its starting state from NotificationHelper rather than from remote
        // config plus preference, while the listener still writes remind_junk_clean_enabled on
        // change.
        isEnableNotification = NotificationHelper.isJunkCleanEnabled(this);
        textToggleItemView = new TextToggleItemView(this, 110, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_comment_junk_clean));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        str = getString(R.string.alerts_title_wifi_security_scan);
        remoteConfig = RemoteConfig.getInstance();
        isEnableNotification = remoteConfig.getBoolean("notify", "IsWifiSecurityNotificationEnabled", false);
        sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            isEnableNotification = sharedPreferences.getBoolean("remind_wifi_security_scan_enabled", isEnableNotification);
        }
        textToggleItemView = new TextToggleItemView(this, 103, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_comment_wifi_security_scan));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        str = getString(R.string.alerts_title_network_traffic);
        remoteConfig = RemoteConfig.getInstance();
        isEnableNotification = remoteConfig.getBoolean("notify", "IsNetworkTrafficNotificationEnabled", false);
        sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            isEnableNotification = sharedPreferences.getBoolean("remind_network_traffic_enabled", isEnableNotification);
        }
        textToggleItemView = new TextToggleItemView(this, 111, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_comment_network_traffic));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        str = getString(R.string.alerts_title_recent_apps);
        remoteConfig = RemoteConfig.getInstance();
        isEnableNotification = remoteConfig.getBoolean("notify", "IsRecentAppsNotificationEnabled", false);
        sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            isEnableNotification = sharedPreferences.getBoolean("remind_recent_apps_enabled", isEnableNotification);
        }
        textToggleItemView = new TextToggleItemView(this, 112, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_comment_recent_apps));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        str = getString(R.string.alerts_title_media_compress);
        // Like junk clean, media compress reads its starting state through NotificationHelper;
        // flips are stored under remind_media_compress_enabled by the listener.
        isEnableNotification = NotificationHelper.isMediaCompressEnabled(this);
        textToggleItemView = new TextToggleItemView(this, 113, str, isEnableNotification);
        textToggleItemView.setComment(getString(R.string.alerts_comment_media_compress));
        textToggleItemView.setToggleButtonClickListener(toggleListener);
        arrayList.add(textToggleItemView);
        adapter1 = new ThinkListAdapter(arrayList);
        compat = (ThinkList)findViewById(R.id.tl_feature_reminders);
        compat.setAdapter(adapter1);
    }

    /**
     * Refreshes the toolbar row's on/off text each time the activity becomes visible, so a change
     * made on another screen shows on return.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Linear search of the toolbar adapter for the row with id 99. onCreate puts exactly one
        // item, that row, into this list, so the search finds it.
        List<ThinkItem> list = this.adapter.items;
        ThinkItem toolbarItem = null;
        if (list != null) {
            Iterator<ThinkItem> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    ThinkItem item = it.next();
                    if (item.getId() == 99) {
                        toolbarItem = item;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The text is chosen from the on/off strings by ToolbarStatus, not by any toggle on this
        // screen.
        boolean isToggleOn = ToolbarStatus.isToggleOn(this);
        String string = isToggleOn ? getString(R.string.th_thinklist_item_toggle_on) : getString(R.string.th_thinklist_item_toggle_off);
        ((InfoItem) toolbarItem).setValue(string);
    }
}
