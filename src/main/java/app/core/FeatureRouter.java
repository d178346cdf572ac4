/*
 * Opens the screen for a feature named by a string key and reports whether any screen was started.
 * The key is matched case-insensitively against a fixed chain of names. Most keys start one
 * activity through ActivityLauncher. A few build their Intent by hand, call a feature's own launch
 * helper, or choose among activities from preferences or the Bundle. Unknown keys, and antivirus
 * requests whose Bundle lacks a package name, return false.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import helpers.ActivityLauncher;

import app.lock.AppLockManager;
import logging.Logger2;

import fancy.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.lib.appdiary.ui.activity.AppDiaryActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;
import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.main.ui.activity.ChristmasSaleActivity;
import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import fancy.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.toolbar.ui.activity.FlashlightActivity;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

public final class FeatureRouter {
    public static final Logger2 LOG = Logger2.forClass(FeatureRouter.class);

    /**
     * Keys are compared with equalsIgnoreCase, so "JUNK_CLEAN" and "junk_clean" route alike. A
     * null key matches no branch and returns false after being logged. Each matching branch
     * returns immediately, so only one screen opens.
     */
    public static boolean routeFeature(Activity activity, String str, Bundle bundle) {
        String message = "==> routeFeature, toFeature: " + str;
        LOG.info(message);
        if ("junk_clean".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, PrepareScanJunkActivity.class);
            return true;
        } else if ("notification_cleaner".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, TelsaRaMainActivity.class);
            return true;
        } else if ("app_lock".equalsIgnoreCase(str)) {
            // Creates or fetches the manager instance first, so it exists before the lock screen
            // is launched.
            AppLockManager.getInstance(activity);
            AppLockManager.launchLockScreen(activity);
            return true;
        } else if ("toolbar".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, ToolbarSettingActivity.class);
            return true;
        } else if ("game_assistant".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, SelmeMexMainActivity.class);
            return true;
        } else if ("similar_photos".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, SimilarPhotoMainActivity.class);
            return true;
        } else if ("wifi_security".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, WifiSecurityMainActivity.class);
            return true;
        } else if ("app_diary".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, AppDiaryActivity.class);
            return true;
        } else if ("clipboard_manager".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, ClipboardManagerActivity.class);
            return true;
        } else if ("antivirus".equalsIgnoreCase(str)) {
            // Without a Bundle this is the plain antivirus entry. With a Bundle it opens the
            // per-app screen for the package the Bundle names.
            if (bundle == null) {
                // The engine's agreement comes first until it has been accepted.
                ActivityLauncher.start(activity, AppPreferences.PREFS.getBoolean(activity, "is_agreement_agreed", false) ? PrepareScanVirusActivity.class : AntivirusAgreementActivity.class);
                return true;
            } else {
                // A missing or empty package name returns false even though a Bundle was given,
                // and no screen opens.
                String string = bundle.getString("avsa://package_name");
                if (!TextUtils.isEmpty(string)) {
                    Logger2 logger2 = AntivirusAppsActivity.logger;
                    Intent intent = new Intent(activity, AntivirusAppsActivity.class);
                    // The package name is passed on under the same extra key it arrived with.
                    intent.putExtra("avsa://package_name", string);
                    activity.startActivity(intent);
                    return true;
                }
                return false;
            }
        } else if ("torch".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, FlashlightActivity.class);
            return true;
        } else if ("secure_browser".equalsIgnoreCase(str)) {
            Intent intent = new Intent(activity, WebBrowserActivity.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If a browser instance already exists in
            // the task, the activities above it are finished instead of another copy being stacked
            // on top.
            intent.addFlags(67108864);
            activity.startActivity(intent);
            return true;
        } else if ("app_manager".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, AppManagerActivity.class);
            return true;
        } else if ("big_files_cleaner".equalsIgnoreCase(str) || "big_files".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, ScanBigFilesActivity.class);
            return true;
        } else if ("christmas_sale".equalsIgnoreCase(str)) {
            // Starts through the sale activity's own launch helper rather than ActivityLauncher.
            ChristmasSaleActivity.launch(activity, true);
            return true;
        } else if ("network_traffic".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, NetworkTrafficMainActivity.class);
            return true;
        } else if ("device_status".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, DeviceStatusActivity.class);
            return true;
        } else if ("permission_manager".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, PermissionManagerMainActivity.class);
            return true;
        } else if ("whatsapp_cleaner".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, MelmeRelMainActivity.class);
            return true;
        } else if ("duplicate_files".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, DuplicateFilesMainActivity.class);
            return true;
        } else if ("screenshot_cleaner".equalsIgnoreCase(str) || "screenshot_clean".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, ScreenshotMainActivity.class);
            return true;
        } else if ("empty_folder_cleaner".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, EmptyFolderMainActivity.class);
            return true;
        } else if ("battery_info".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, BatteryInfoMainActivity.class);
            return true;
        } else if ("network_speed_test".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, PrepareNetworkSpeedTestActivity.class);
            return true;
        } else if ("recent_apps".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, RecentAppMainActivity.class);
            return true;
        } else if ("photo_compress".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, JalriViaWelcomeActivity.class);
            return true;
        } else if ("video_compress".equalsIgnoreCase(str) || "video_compress_result".equalsIgnoreCase(str)) {
            ActivityLauncher.start(activity, VideoCompressMainActivity.class);
            return true;
        } else {
            // Unrecognised keys open nothing, and the caller learns this from the false result.
            return false;
        }
    }
}
