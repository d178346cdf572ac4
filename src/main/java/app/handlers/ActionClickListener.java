/*
 * Routes a view click to one of thirty behaviours chosen by an integer type fixed at construction,
 * so one listener class serves many screens, players and dialogs. The constructor stores a target
 * object and the type. onClick switches on the type, casts the target to the class that case
 * expects and acts on it. Most cases finish an activity, show a dialog, start a purchase or
 * another screen, or adjust player controls. Types 0 to 28 each have their own case, and any other
 * value falls to the default. A type paired with a target of the wrong class throws
 * ClassCastException on click.
 */
package app.handlers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerControlView;

import com.applovin.impl.z0_2;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;
import com.welvelix.common.ui.dialog.BaseRateStarsDialogFragment;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import analytics.Analytics;
import app.callback.TaggedCallback;
import app.util.CommonUtils;
import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.ads.ui.view.NativeAppOpenTopBar;
import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.applock.ui.view.AppLockMenuView;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.common.taskresult.view.AdsCardView;
import fancy.lib.common.utils.ShortcutUtil;
import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;
import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.main.ui.activity.SamsungNeverSleepGuideActivity;
import fancy.lib.main.ui.activity.SuggestRemoveAdsActivity;
import fancy.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;
import fancy.lib.main.ui.activity.developer.PushDeveloperActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import fancy.lib.telsara.ui.activity.TelsaRaGuideActivity;
import fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import gameassistantdata.GameAppManager;
import widget.ItemClickHandler;
import selmemex.adapter.GameListAdapter;

import java.util.List;
import java.util.Random;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;
import maps.MapUtils;
import permission.PermissionGuide;
import app.photo.PhotoViewFragment;
import player.PlayerEvents;
import app.ui.recentapp.RecentAppDurationSheet;
import app.brinelia.RecentAppLaunchFragment;
import utils.ScreenUtils;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick. Callers must pair it with a target of the class that case casts
     * to.
     */
    public final int type;
    /**
     * The object the chosen case casts and acts on. It is held as Object so one field can serve
     * every case.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // No state is kept between clicks. Each click re-reads both fields and the target's
        // current fields.
        switch (type) {
            case 0:
                // Hands the whole click to the static a on PlayerControlView with the target. The
                // clicked view is not passed.
                PlayerControlView.a((PlayerControlView) target);
                return;
            case 1:
                ItemClickHandler.handleClick((ItemClickHandler) target, view);
                return;
            case 2:
                // Hands the click to the static a on p_2, passing both the target and the clicked
                // view.
                com.applovin.impl.p_2.a((com.applovin.impl.p_2) target, view);
                return;
            case 3:
                // Hands the click to the static f on z0_2, passing both the target and the clicked
                // view.
                z0_2.f((z0_2) target, view);
                return;
            case 4:
                // The target is an inner adapter. this$0$ reaches its enclosing
                // StyledPlayerControlView, whose h0 holds the Player.
                StyledPlayerControlView styledPlayerControlView =
                        ((StyledPlayerControlView.TextTrackSelectionAdapter) target).this$0$;
                Player player = styledPlayerControlView.h0;
                // With no player in h0 nothing happens, and k is not dismissed either.
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    // Rebuilds the current parameters with all overrides of track type 3 cleared
                    // and text defaults applied, then writes them back. Any earlier manual choice
                    // of that track type is dropped.
                    styledPlayerControlView.h0.setTrackSelectionParameters(
                            trackSelectionParameters.buildUpon().clearOverridesOfType(3).applyTextDefaults().build());
                    styledPlayerControlView.k.dismiss();
                }
                return;
            case 5:
                FlexibleUpdateByGpDialogActivity flexibleUpdateByGpDialogActivity = (FlexibleUpdateByGpDialogActivity) target;
                flexibleUpdateByGpDialogActivity.finish();
                return;
            case 6:
                BaseRateStarsDialogFragment baseRateStarsDialogFragment = (BaseRateStarsDialogFragment) target;
                FragmentActivity activity = baseRateStarsDialogFragment.getActivity();
                // A detached fragment has no activity, so the click is ignored entirely.
                if (activity != null) {
                    if (baseRateStarsDialogFragment.animationStarted) {
                        // Skip the click
                        return;
                    }

                    // getRating returns a float, and Math.round maps 0.4 stars to 0 (treated as
                    // unrated) and 0.5 to 1.
                    int ratingValue = Math.round(baseRateStarsDialogFragment.ratingBar.getRating());
                    if (ratingValue <= 0) {
                        // A rating of 0 or less keeps the dialog open, runs animation 0 and shows
                        // a long toast asking for stars.
                        baseRateStarsDialogFragment.startAnimation(0);
                        Toast.makeText(activity, R.string.th_toast_rate_stars_not_rated, Toast.LENGTH_LONG).show();
                    } else {
                        // A positive rating is reported first and the dialog is dismissed
                        // afterwards, using the activity fetched above.
                        baseRateStarsDialogFragment.onRatingSelected(ratingValue);
                        baseRateStarsDialogFragment.dismissSafely(activity);
                    }
                }
                return;
            case 7:
                DemoLicenseUpgradeActivity demoLicenseUpgradeActivity = (DemoLicenseUpgradeActivity) target;
                // Without a selected SKU the click does nothing. Otherwise the presenter is cast
                // to LicenseUpgradePresenter and asked to buy that SKU.
                if (demoLicenseUpgradeActivity.selectedSku != null) {
                    ((LicenseUpgradePresenter) demoLicenseUpgradeActivity.presenterHolder.getPresenter())
                            .purchaseProduct(demoLicenseUpgradeActivity.selectedSku);
                }
                return;
            case 8:
                NativeAppOpenTopBar nativeAppOpenTopBar = (NativeAppOpenTopBar) target;
                // Clicks that arrive before the top bar is marked finished are ignored.
                if (nativeAppOpenTopBar.finished) {
                    NativeAppOpenTopBar.TopBarCallback topBarCallback = nativeAppOpenTopBar.callback;
                    // The callback must be a TaggedCallback whose target is a
                    // NativeAppOpenActivity, or the casts below fail.
                    if (topBarCallback != null) {
                        ((NativeAppOpenActivity) ((TaggedCallback) topBarCallback).target).finish();
                    }
                }
                return;
            case 9:
                AntivirusAppsActivity antivirusAppsActivity = (AntivirusAppsActivity) target;
                // Opens the system uninstall screen for packageName through ACTION_DELETE with a
                // package: URI. Request code 1 is what the activity's result for this request will
                // carry.
                antivirusAppsActivity.startActivityForResult(
                        new Intent(
                                "android.intent.action.DELETE",
                                Uri.parse("package:" + antivirusAppsActivity.packageName)),
                        1);
                return;
            case 10:
                AppLockMenuView appLockPopupMenu = (AppLockMenuView) target;
                // Option 2 is reported to the listener before the popup closes, so the listener
                // runs even when no popup window is held.
                appLockPopupMenu.listener.onOptionSelected(2);
                PopupWindow popupWindow = appLockPopupMenu.popupHolder.popupWindow;
                // popupWindow may be null; then only the listener call above takes effect.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            case 11:
                ((AppManagerActivity) target).finish();
                return;
            case 12:
                ScanBigFilesActivity scanBigFilesActivity = (ScanBigFilesActivity) target;
                // Shows a new filter dialog built with argument 1 under the tag
                // TypeFilterDialogFragment. showSafely is given the activity, not a fragment
                // manager.
                ScanBigFilesActivity.FilterDialog.newInstance(1).showSafely(
                        scanBigFilesActivity, "TypeFilterDialogFragment");
                return;
            case 13:
                ClipboardManagerActivity clipboardManagerActivity = (ClipboardManagerActivity) target;
                String text = clipboardManagerActivity.contentText.getText().toString();
                // The placeholder text shown for an empty clipboard is compared case-insensitively
                // and replaced by null. The edit dialog then gets no content instead of the
                // placeholder as real text.
                if (clipboardManagerActivity.getString(R.string.text_no_clipboard_content).equalsIgnoreCase(text)) {
                    text = null;
                }
                Bundle arguments = new Bundle();
                // The dialog receives the text under the key current_clip_content. The value may
                // be null.
                arguments.putString("current_clip_content", text);
                ClipboardManagerActivity.EditCurrentClipDialog editCurrentClipDialog =
                        new ClipboardManagerActivity.EditCurrentClipDialog();
                editCurrentClipDialog.setArguments(arguments);
                editCurrentClipDialog.showSafely(clipboardManagerActivity, "EditCurrentClipContentDialogFragment");
                return;
            case 14:
                Context context = ((AdsCardView) target).context;
                // If AdsCardView has no context the click does nothing. Otherwise the upgrade
                // screen opens with the source label AdsCardView.
                if (context != null) {
                    AppLicenseUpgradeActivity.start(context, "AdsCardView");
                }
                return;
            case 15:
                PhotoViewFragment photoViewFragment = ((PhotoViewFragment.PhotoViewHolder) target).outer;
                // The title bar's alpha serves as the shown or hidden state. Any alpha above 0
                // means the controls are visible, so the click hides them. Exactly 0 means hidden,
                // so the background, title bar and bottom view fade back to 1 over 200 ms.
                if (photoViewFragment.titleBar.getAlpha() > 0.0f) {
                    photoViewFragment.hideControls();
                } else {
                    photoViewFragment.backgroundView.animate().alpha(1.0f).setDuration(200L).start();

                    // Visibility is set before each fade starts; otherwise the alpha would rise on
                    // a view that is not shown.
                    photoViewFragment.titleBar.setVisibility(View.VISIBLE);
                    photoViewFragment.titleBar.animate().alpha(1.0f).setDuration(200L).start();

                    photoViewFragment.photoSource.notifyDataChanged();

                    photoViewFragment.bottomView.setVisibility(View.VISIBLE);
                    photoViewFragment.bottomView.animate().alpha(1.0f).setDuration(200L).start();

                    // Show normal system bars
                    FragmentActivity fragmentActivity = photoViewFragment.getActivity();
                    if (fragmentActivity != null) {
                        // Clears window flag 1024 and then asks ScreenUtils to show the system
                        // bars. Both steps are skipped when the fragment is detached.
                        fragmentActivity.getWindow().clearFlags(1024);
                        ScreenUtils.setSystemBarsVisible(fragmentActivity, true);
                    }
                }
                return;
            case 16:
                DeviceStatusActivity deviceStatusActivity = (DeviceStatusActivity) target;
                // The analytics event, sent with no parameters, goes out only after startActivity
                // returns.
                deviceStatusActivity.startActivity(new Intent(deviceStatusActivity, PrepareScanJunkActivity.class));
                Analytics.getInstance().sendEvent("click_clean_in_device_status", null);
                return;
            case 17:
                SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment suggestCreateGameShortcutDialogFragment = (SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment) target;
                // Assumes the fragment is attached to a SelmeMexMainActivity. Otherwise the
                // cast fails, or the next call throws on a null activity.
                SelmeMexMainActivity selmeMexMainActivity =
                        (SelmeMexMainActivity) suggestCreateGameShortcutDialogFragment.getActivity();
                // The should_create_game_shortcut flag in game_booster is cleared first. This
                // switches the suggestion off even when no shortcut is made later. apply() writes
                // it asynchronously.
                SharedPreferences sharedPreferences =
                        selmeMexMainActivity.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("should_create_game_shortcut", false);
                    editor.apply();
                }
                SelmeMexMainActivity.logger.debug("==> onConfirmCreateGameShortcut");
                GameAppManager selmeMexController = GameAppManager.getInstance(selmeMexMainActivity);
                GameListAdapter gameListAdapter = selmeMexMainActivity.adapter;
                List<GameApp> games = gameListAdapter.gameApps;
                List<GameApp> shortcutGames;
                // Takes at most the first four games. A null list stays null, and four or more
                // give a subList view over items 0 to 3 that shares the adapter's list. Fewer keep
                // the whole list. For example, 6 games give 4 and 2 games give 2.
                if (games == null) {
                    shortcutGames = null;
                } else if (games.size() >= 4) {
                    shortcutGames = gameListAdapter.gameApps.subList(0, 4);
                } else {
                    shortcutGames = gameListAdapter.gameApps;
                }

                // Draw up to four game icons and the logo onto the shortcut background
                Resources resources = selmeMexController.context.getResources();
                // decodeResource returns an immutable bitmap, and a Canvas can only draw into a
                // mutable one. That is why a mutable ARGB_8888 copy is taken.
                Bitmap shortcutIcon = BitmapFactory.decodeResource(resources, R.drawable.bg_gameboost_shortcut)
                        .copy(Bitmap.Config.ARGB_8888, true);
                if (shortcutIcon != null) {
                    int width = shortcutIcon.getWidth();
                    int height = shortcutIcon.getHeight();
                    // Anti-aliasing, bitmap filtering and dithering smooth the icons as they are
                    // scaled into their cells.
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    Canvas canvas = new Canvas(shortcutIcon);
                    // With no games the icon is set to null, so no shortcut is requested, but the
                    // dialog is still dismissed at the end.
                    if (!CommonUtils.isEmpty(shortcutGames)) {
                        // Icons fill a 2x2 grid. Each cell spans 6.25% to 43.75% or 56.25% to
                        // 93.75% of a side, leaving a 6.25% outer margin and a 12.5% gap. On a
                        // 192-pixel background the top-left cell runs from 12 to 84.
                        if (shortcutGames.size() >= 1) {
                            // The source Rect covers the whole icon, so each icon is scaled to its
                            // cell whatever its size. A null bitmap leaves the cell empty.
                            Bitmap gameIcon = ScreenUtils.drawableToBitmap(
                                    selmeMexController.getAppIcon(shortcutGames.get(0).packageName));
                            if (gameIcon != null) {
                                canvas.drawBitmap(gameIcon, new Rect(0, 0, gameIcon.getWidth(), gameIcon.getHeight()),
                                        new Rect((int) (width * 0.0625), (int) (height * 0.0625),
                                                (int) (width * 0.4375), (int) (height * 0.4375)), paint);
                            }
                        }
                        if (shortcutGames.size() >= 2) {
                            Bitmap gameIcon = ScreenUtils.drawableToBitmap(
                                    selmeMexController.getAppIcon(shortcutGames.get(1).packageName));
                            if (gameIcon != null) {
                                canvas.drawBitmap(gameIcon, new Rect(0, 0, gameIcon.getWidth(), gameIcon.getHeight()),
                                        new Rect((int) (width * 0.5625), (int) (height * 0.0625),
                                                (int) (width * 0.9375), (int) (width * 0.4375)), paint);
                            }
                        }
                        if (shortcutGames.size() >= 3) {
                            Bitmap gameIcon = ScreenUtils.drawableToBitmap(
                                    selmeMexController.getAppIcon(shortcutGames.get(2).packageName));
                            if (gameIcon != null) {
                                canvas.drawBitmap(gameIcon, new Rect(0, 0, gameIcon.getWidth(), gameIcon.getHeight()),
                                        new Rect((int) (width * 0.0625), (int) (height * 0.5625),
                                                (int) (width * 0.4375), (int) (height * 0.9375)), paint);
                            }
                        }
                        if (shortcutGames.size() >= 4) {
                            Bitmap gameIcon = ScreenUtils.drawableToBitmap(
                                    selmeMexController.getAppIcon(shortcutGames.get(3).packageName));
                            if (gameIcon != null) {
                                int start = (int) (0.5625 * width);
                                int end = (int) (width * 0.9375);
                                canvas.drawBitmap(gameIcon, new Rect(0, 0, gameIcon.getWidth(), gameIcon.getHeight()),
                                        new Rect(start, start, end, end), paint);
                            }
                        }
                        // The logo covers 75% to 100% of each side and overlaps the fourth cell.
                        // It is drawn last, so it stays on top of that icon.
                        Bitmap logo = BitmapFactory.decodeResource(resources, R.drawable.fg_game_assistant_shortcut_logo);
                        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                                new Rect((int) (width * 0.75), (int) (height * 0.75), width, height), paint);
                    } else {
                        shortcutIcon = null;
                    }
                }
                if (shortcutIcon != null) {
                    String label = selmeMexMainActivity.getString(R.string.title_shortcut_games);
                    // On API 26 and up, pinning goes through ShortcutManagerCompat. If the
                    // launcher cannot pin, nothing is created and no fallback is tried. Older
                    // versions broadcast the launcher's INSTALL_SHORTCUT intent instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (ShortcutManagerCompat.isRequestPinShortcutSupported(selmeMexMainActivity)) {
                            // The shortcut opens LandingActivity with action jump_feature,
                            // game_assistant as the feature and Shortcut as the source.
                            Intent launchIntent = new Intent(selmeMexMainActivity, LandingActivity.class);
                            launchIntent.setAction("jump_feature");
                            launchIntent.putExtra("from_ui", "Shortcut");
                            launchIntent.putExtra("to_feature", "game_assistant");
                            // build() refuses an empty label or no intent, so an unlabeled
                            // shortcut is never requested.
                            ShortcutInfoCompat shortcutSpec = new ShortcutInfoCompat.Builder(selmeMexMainActivity, "shortcut://game_assistant")
                                    .setIcon(IconCompat.createWithBitmap(shortcutIcon)).setShortLabel(label)
                                    .setIntents(new Intent[]{launchIntent}).build();
                            // The broadcast PendingIntent to ShortcutReceiver is the callback sent
                            // once pinning succeeds. The random request code makes a match with an
                            // earlier pending intent unlikely. Newer Android versions require a
                            // mutability flag such as FLAG_IMMUTABLE.
                            ShortcutManagerCompat.requestPinShortcut(selmeMexMainActivity, shortcutSpec,
                                    PendingIntent.getBroadcast(selmeMexMainActivity, new Random().nextInt(),
                                            new Intent(selmeMexMainActivity, ShortcutUtil.ShortcutReceiver.class),
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                                            .getIntentSender());
                        }
                    } else {
                        Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        // duplicate set to true lets the launcher add another copy even if one
                        // with the same name already exists.
                        installIntent.putExtra("duplicate", true);
                        installIntent.putExtra("android.intent.extra.shortcut.NAME", label);
                        installIntent.putExtra("android.intent.extra.shortcut.ICON", shortcutIcon);
                        Intent launchIntent = new Intent(selmeMexMainActivity, LandingActivity.class);
                        launchIntent.setAction("jump_feature");
                        launchIntent.putExtra("from_ui", "Shortcut");
                        launchIntent.putExtra("to_feature", "game_assistant");
                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
                        selmeMexMainActivity.sendBroadcast(installIntent);
                    }
                }
                // The dialog is dismissed whether or not a shortcut was requested.
                suggestCreateGameShortcutDialogFragment.dismissSafely(suggestCreateGameShortcutDialogFragment.getActivity());
                return;
            case 18:
                ScanJunkActivity scanJunkActivity = (ScanJunkActivity) target;
                // Shows a new usage-access dialog built with false under the tag
                // AskForUsageAccessDialogFragment.
                ScanJunkActivity.UsageAccessDialog.newInstance(false).showSafely(
                        scanJunkActivity, "AskForUsageAccessDialogFragment");
                return;
            case 19:
                PermissionGuide.SamsungNeverSleepDialog samsungNeverSleepDialog = (PermissionGuide.SamsungNeverSleepDialog) target;
                FragmentActivity activity2 = samsungNeverSleepDialog.getActivity();
                if (activity2 != null) {
                    samsungNeverSleepDialog.dismissSafely(activity2);
                }
                // The canceled result is logged with source MainUI even when the dialog had no
                // activity to dismiss from.
                Analytics.getInstance().sendEvent("PER_SamsungNeverSleep", MapUtils.of("result", "canceled", "from", "MainUI"));
                return;
            case 20:
                ((SamsungNeverSleepGuideActivity) target).finish();
                return;
            case 21:
                SuggestRemoveAdsActivity suggestRemoveAdsActivity = (SuggestRemoveAdsActivity) target;
                // With no product loaded, the generic upgrade screen opens and this screen closes.
                // Otherwise the presenter buys productItem directly and the screen stays open.
                if (suggestRemoveAdsActivity.productItem == null) {
                    AppLicenseUpgradeActivity.start(suggestRemoveAdsActivity, "SuggestRemoveAds");
                    suggestRemoveAdsActivity.finish();
                    return;
                } else {
                    ((LicenseUpgradePresenter) suggestRemoveAdsActivity.presenterHolder.getPresenter()).purchaseProduct(
                            suggestRemoveAdsActivity.productItem
                    );
                    return;
                }
            case 22:
                ((DynamicHomeFeaturesDeveloperActivity) target).finish();
                return;
            case 23:
                ((PushDeveloperActivity) target).finish();
                return;
            case 24:
                ((NetworkTrafficMainActivity) target).finish();
                return;
            case 25:
                ((TelsaRaGuideActivity) target).finish();
                return;
            case 26:
                ((TelsaRaSettingsActivity) target).titleBar.setTitleMode(TitleBar.TitleMode.View);
                return;
            case 27:
                RecentAppLaunchFragment recentAppLaunchFragment = (RecentAppLaunchFragment) target;
                FragmentActivity activity3 = recentAppLaunchFragment.getActivity();
                // instanceof also rejects null, so a detached fragment or any other host activity
                // does nothing.
                if (activity3 instanceof RecentAppMainActivity) {
                    RecentAppMainActivity recentAppMainActivity = (RecentAppMainActivity) activity3;
                    RecentAppDurationSheet recentAppDurationSheet = new RecentAppDurationSheet();
                    Bundle worker = new Bundle();
                    // The sheet's argument bundle carries 1 under the key sddf:duration_usage.
                    worker.putInt("sddf:duration_usage", 1);
                    recentAppDurationSheet.setArguments(worker);
                    recentAppDurationSheet.showSafely(recentAppMainActivity, "StatisticsDurationDialogFragment");
                }
                return;
            case 28:
                ((ScreenshotRecycleBinActivity) target).finish();
                return;
            default:
                ((WebBrowserBookmarkActivity) target).authenticateWithFingerprint();
                return;
        }
    }
}
