/*
 * Adapts many single-method listener, task and mapping interfaces onto one class: each instance
 * pairs a target object with an integer tag, and every callback casts the target to the type its
 * behaviour expects. Methods with several behaviours switch on the tag, and each method has its
 * own tag values, so 4 in apply and 4 in invoke select unrelated code. The other methods, such as
 * onEvent, execute, then and onConfigureTab, ignore the tag and need one fixed target type. The
 * caller must pair a tag with a matching target, because a mismatch fails with ClassCastException
 * at callback time. The two final fields are the only state, and all effects land on the target or
 * on the callback's argument.
 */
package app.callback;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import prefs.PreferenceStore;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import androidx.media3.common.Metadata;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;
import com.welvelix.license.ui.activity.LicenseDebugActivity;
import com.welvelix.license.ui.activity.LicenseDebugCallback;

import com.velvotra.core.ActivityTracker;
import activities.TrackedActivity;
import app.analytics.AnalyticsEventListener;
import consent.ShowUmpFormDismissListener;
import database.DatabaseOpenHelper;
import jalrivia.ui.JalriViaPreviewFragment;
import jalrivia.ui.PreviewDebugActionListener;
import encoding.PayloadEncoding;
import fancy.lib.ads.ui.view.NativeAppOpenTopBar;
import fancy.lib.appdiary.ui.activity.AppDiaryActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.ChooseLanguageActivity;
import fancy.lib.main.ui.activity.PrivacyActivity;
import fancy.lib.main.ui.activity.PrivacyPolicyActivity;
import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import fastscroll.FastScrollHelper;
import fastscroll.RecyclerViewScrollable;
import functions.MapFunction;
import guard.SyncGuard;
import dataaccess.DatabaseProvider;
import historyitems.HistoryEntry;
import hosts.EventHost;
import app.util.CommonUtils;
import license.LicenseManager;
import listeners.ListenerQueue;
import listitem.ThinkItem;
import locale.LanguageController;
import logging.Logger;
import adsupport.NativeAdInfo;
import player.PlayerEvents;
import playback.PlayerStateHolder;
import presenter.PresenterActivity;
import progress.ProgressTask;
import purchase.PurchaseQueryTask;
import billing.PurchaseTracking;
import receivers.EventReceiver;
import speedtest.AdShownCallback;
import store.EventStore;
import store.StoreWorker;
import strings.StringUtils;
import common.TaskRunner;
import tracking.EventForwarder;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;
import videomodel.FileGroup;
import views.ListBinder;
import uikit.ListPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared callback implementation; {@code tag} selects which behaviour runs against {@code target}.
 */
public final class TaggedCallback implements TextToggleItemView.ToggleClickListener, ListenerQueue.EventCallback, SyncGuard.GuardedWork, EventStore.Mapper, EventHost.ListenerCallback, TaskRunner.Action, EventReceiver, Continuation, ThinkItem.ThinkItemClickListener, NativeAppOpenTopBar.TopBarCallback, TabLayoutMediator.TabConfigurationStrategy, TitleBar.MenuItemAction, ProgressTask.Listener, AdsManager.NativeAdLoadedListener, ListBinder.Callback, BrowserMessageBar.MessageBarListener, MapFunction {

    /**
     * Chooses the branch in the switching methods; a value no case names falls to that method's
     * default branch.
     */
    public final int tag;
    /**
     * Cast differently by each branch, so its runtime type must match the tag the instance was
     * built with.
     */
    public final Object target;

    /**
     * Note the argument order is target first, then tag, while the fields are assigned the other
     * way round.
     */
    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * The tag is ignored here, so the target must always be a PhotoCompressingActivity, whose result page is shown.
     */
    @Override
    public final void onComplete() {
        ((PhotoCompressingActivity) this.target).onDelayedResume();
    }

    /**
     * Tag 4 fills the target map from a cursor and returns null; any other tag runs a
     * browser-history search for the target presenter and returns the matching entries.
     */
    @Override
    public final Object apply(Object arg) {
        switch (this.tag) {
            case 4:
                // The target map is mutated in place and is the real output of this branch.
                Map<Long, Set<EventStore.MetadataEntry>> map = (Map) this.target;
                Cursor cursor = (Cursor) arg;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Reads column 0 as the key and columns 1 and 2 as the entry's two strings, so the
                // cursor's projection must keep that order.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    Set<EventStore.MetadataEntry> set = map.get(id);
                    // Creates each key's set on first sight; repeated rows for one id merge into
                    // one set, and equal entries collapse because it is a HashSet.
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(id, set);
                    }
                    set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            default:
                WebBrowserEditUrlPresenter webBrowserEditUrlPresenter = (WebBrowserEditUrlPresenter) this.target;
                String str = (String) arg;
                DatabaseProvider historyDao = webBrowserEditUrlPresenter.historyStore.historyStore;
                // Throws NullPointerException here if the presenter has no history store, before
                // the database is touched.
                historyDao.getClass();
                // A null query becomes an empty one, so the pattern is %% and every row with a
                // non-null url matches.
                if (str == null) {
                    str = "";
                }
                SQLiteDatabase readableDatabase = ((DatabaseOpenHelper) historyDao.openHelper).getReadableDatabase();
                ArrayList arrayList = new ArrayList();
                // Substring match on url, newest visit first, capped at 2000 rows; for "news" the
                // pattern is %news%.
                Cursor query = readableDatabase.query("browser_history", new String[]{"_id", "url", "title"}, "url LIKE ?", new String[]{StringUtils.concat("%", str, "%")}, null, null, "last_visit_time_utc DESC", String.valueOf(2000L));
                // A null cursor skips reading and the method returns an empty list.
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("url");
                            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("title");
                            do {
                                arrayList.add(new HistoryEntry(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
                            } while (query.moveToNext());
                        }
                    } catch (Throwable error) {
                        // On a failure the cursor is closed before rethrowing, and an error from
                        // close is attached as suppressed so the original error is the one
                        // reported.
                        try {
                            query.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                }
                // Normal path close; the catch branch rethrows, so the cursor is never closed
                // twice.
                if (query != null) {
                    query.close();
                }
                return arrayList;
        }
    }

    /**
     * Tag 10 drives a fast-scroll thumb from touch events; any other tag tests whether the
     * argument is the same file group as the target member.
     */
    @Override
    public final boolean handleTouch(Object arg) {
        boolean result = false;
        switch (this.tag) {
            // Returns true only while a drag is active, so the host consumes events for a drag it
            // owns and lets others pass.
            case 10:
                FastScrollHelper scrollHelper = (FastScrollHelper) this.target;
                MotionEvent motionEvent = (MotionEvent) arg;
                // A disabled helper ignores every event and returns false.
                if (scrollHelper.enabled) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    scrollHelper.getScrollInsets();
                    int action = motionEvent.getAction();
                    View view = scrollHelper.hostView;
                    // Action values follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel; down
                    // starts a drag and up or cancel ends it.
                    if (action != 0) {
                        if (action != 1) {
                            if (action != 2) {
                                if (action == 3) {
                                    scrollHelper.setDragging(false);
                                }
                            } else if (scrollHelper.dragging) {
                                // The new thumb offset is the offset at touch-down plus the
                                // finger's travel since then, so the thumb keeps its grip point
                                // instead of jumping under the finger.
                                int deltaY = (int) (y - scrollHelper.downY);
                                int newOffset = scrollHelper.downThumbOffset + deltaY;
                                Rect insets = scrollHelper.getScrollInsets();
                                int thumbHeight = scrollHelper.thumbHeight;
                                int height = (view.getHeight() - insets.top) - insets.bottom;
                                // With a host height of 1000, zero insets and a 100 px thumb,
                                // maxOffset is 900; a drag from offset 200 down by 250 px gives
                                // 450 / 900 = 0.5.
                                int maxOffset = height - thumbHeight;
                                // Fraction of the track the thumb has been dragged to
                                float fraction = (float) Math.max(0, Math.min(newOffset, maxOffset)) / maxOffset;
                                RecyclerViewScrollable scrollable = (RecyclerViewScrollable) scrollHelper.scrollable;
                                RecyclerView recyclerView = scrollable.recyclerView;
                                // Stops any fling first so it does not fight the position set
                                // below.
                                recyclerView.stopScroll();
                                // With equal item heights the exact pixel target can be turned
                                // into a row and an in-row offset.
                                if (scrollable.fixedItemSize) {
                                    // For a scroll range of 5000, a view height of 1000, fraction
                                    // 0.5 and no top padding, the target is 2000 px.
                                    int targetScroll = ((int) ((recyclerView.computeVerticalScrollRange() - recyclerView.getHeight()) * fraction)) - recyclerView.getPaddingTop();
                                    int childCount = recyclerView.getChildCount();
                                    // The first attached child's decorated height, margins
                                    // included, is taken as every row's height.
                                    int itemHeight = 0;
                                    if (childCount != 0) {
                                        View childAt = recyclerView.getChildAt(0);
                                        Rect rect = scrollable.tempRect;
                                        recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                                        itemHeight = rect.height();
                                    }
                                    // With 100 px rows a target of 2050 gives row 20 and offset
                                    // 2000 - 2050 = -50, so row 20 sits 50 px above the top.
                                    int max = Math.max(0, targetScroll / itemHeight);
                                    int offset = (max * itemHeight) - targetScroll;
                                    LinearLayoutManager layoutManager = scrollable.getLinearLayoutManager();
                                    if (layoutManager != null) {
                                        if (layoutManager instanceof GridLayoutManager) {
                                            // A grid row holds spanCount items, so the row index
                                            // becomes the adapter position of that row's first
                                            // item.
                                            max *= ((GridLayoutManager) layoutManager).getSpanCount();
                                        }
                                        layoutManager.scrollToPositionWithOffset(max, offset - recyclerView.getPaddingTop());
                                    }
                                } else {
                                    // With varying item heights, positions are estimated from the
                                    // fraction instead of from pixels.
                                    LinearLayoutManager layoutManager = scrollable.getLinearLayoutManager();
                                    if (layoutManager != null) {
                                        // The ends are pinned exactly: fraction 0 shows the first
                                        // item, and fraction 1 or more targets the last.
                                        if (fraction <= 0.0f) {
                                            layoutManager.scrollToPositionWithOffset(0, 0);
                                        } else {
                                            RecyclerView.LayoutManager manager = scrollable.getLinearLayoutManager();
                                            int itemCount = manager == null ? 0 : manager.getItemCount();
                                            int position;
                                            if (fraction >= 1.0f) {
                                                position = itemCount - 1;
                                            } else {
                                                // Scales the fraction by the share of the range that
                                                // can scroll; for 100 items, 0.5, range 5000 and
                                                // height 1000 it gives round(100 * 0.5 * 4000 /
                                                // 5000) = 40.
                                                position = Math.round(itemCount * fraction * (recyclerView.computeVerticalScrollRange() - recyclerView.getHeight()) / recyclerView.computeVerticalScrollRange());
                                            }
                                            // Clamped to 0..itemCount-1, and offset by minus the
                                            // top padding so the item lines up with the padded
                                            // edge.
                                            layoutManager.scrollToPositionWithOffset(Math.max(0, Math.min(position, itemCount - 1)), -recyclerView.getPaddingTop());
                                        }
                                    }
                                }
                            }
                        } else {
                            scrollHelper.setDragging(false);
                        }
                    } else {
                        View thumbView = scrollHelper.thumbView;
                        // A hidden thumb, alpha 0, cannot be grabbed.
                        if (thumbView.getAlpha() > 0.0f) {
                            // The thumb's bounds are shifted by the host's own scroll so they
                            // compare with the event's view-local coordinates.
                            int scrollX = view.getScrollX();
                            int scrollY = view.getScrollY();
                            // Both axes must hit the thumb's touch area; a touch elsewhere on the
                            // track starts no drag.
                            if (scrollHelper.isWithinTouchArea(x, thumbView.getLeft() - scrollX, thumbView.getRight() - scrollX, view.getWidth()) && scrollHelper.isWithinTouchArea(y, thumbView.getTop() - scrollY, thumbView.getBottom() - scrollY, view.getHeight())) {
                                scrollHelper.downY = y;
                                // Remembers the grip point and starting offset that the move
                                // branch measures from.
                                scrollHelper.downThumbOffset = scrollHelper.thumbOffset;
                                scrollHelper.setDragging(true);
                            }
                        }
                    }
                    result = scrollHelper.dragging;
                }
                return result;
            default:
                // Matches by id via Objects.equals, so two null ids also count as equal; anything
                // not a FileGroup gives false.
                FileGroup.GroupMember member = (FileGroup.GroupMember) this.target;
                int defaultViewType = VideoCompressMainActivity.VideoViewHolder.defaultViewType;
                if ((arg instanceof FileGroup) && Objects.equals(((FileGroup) arg).id, member.id)) {
                    result = true;
                }
                return result;
        }
    }

    /**
     * Tag 11 handles license debug menu items, 21 a language choice, and any other tag privacy
     * menu items; ids not listed do nothing.
     */
    @Override
    public final void onItemClick(int index, int itemId) {
        switch (this.tag) {
            case 11:
                LicenseDebugActivity licenseDebugActivity = (LicenseDebugActivity) this.target;
                int defaultValue = LicenseDebugActivity.NO_ITEM_ID;
                licenseDebugActivity.getClass();
                // Item 1 queries purchases only when Google Play services report success, result
                // 0; otherwise the click is ignored silently.
                if (itemId == 1) {
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(licenseDebugActivity) == 0) {
                        LicenseManager licenseManager = LicenseManager.getInstance();
                        LicenseDebugCallback callback = new LicenseDebugCallback(licenseDebugActivity);
                        licenseManager.getClass();
                        PurchaseTracking purchaseTracking = PurchaseTracking.getInstance();
                        purchaseTracking.getClass();
                        // The query is queued on the purchase tracker, and the callback reports
                        // back to the debug activity.
                        purchaseTracking.enqueue(new PurchaseQueryTask(purchaseTracking, callback));
                        break;
                    }
                } else if (itemId == 3) {
                    Intent intent = new Intent(licenseDebugActivity, DemoLicenseUpgradeActivity.class);
                    String stringExtra = licenseDebugActivity.getIntent().getStringExtra("sku_config");
                    if (TextUtils.isEmpty(stringExtra)) {
                        Toast.makeText(licenseDebugActivity, "Must set INTENT_SKU_CONFIG when start LicenseDebugActivity.", 1).show();
                        break;
                    } else {
                        // The config is passed on under a different extra name, sku_config_json.
                        intent.putExtra("sku_config_json", stringExtra);
                        licenseDebugActivity.startActivity(intent);
                        break;
                    }
                }
                break;
            case 21:
                ChooseLanguageActivity chooseLanguageActivity = (ChooseLanguageActivity) this.target;
                String[] languageCodes = ChooseLanguageActivity.LANGUAGE_CODES;
                // The list index picks the code, so index must lie within LANGUAGE_CODES or this
                // throws.
                String str = languageCodes[index];
                // apply() writes asynchronously, so the value may reach
                // disk after the activities below are recreated.
                SharedPreferences sharedPreferences = chooseLanguageActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putString("language", str);
                    editor.apply();
                }
                Logger logger = ChooseLanguageActivity.LOGGER;
                logger.info("Change language to " + languageCodes[index]);
                // A null locale is treated as the automatic choice and resolves to the saved
                // system locale, else to the JVM default.
                Locale locale = CommonUtils.parseLocale(languageCodes[index]);
                if (locale == null) {
                    locale = LanguageController.systemLocale;
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                    logger.info("Target locale is Auto, use default: " + locale);
                }
                // Saves the system locale once, before the app locale replaces it, so a later
                // automatic choice can return to it.
                if (LanguageController.systemLocale == null) {
                    LanguageController.systemLocale = Locale.getDefault();
                }
                LanguageController.appLocale = locale;
                // The new locale is set and applied before any activity recreates, so recreated
                // screens load the new language.
                LanguageController.apply(chooseLanguageActivity.getApplicationContext());
                // Paused activities are recreated once they resume
                for (TrackedActivity trackedActivity : (HashSet<TrackedActivity>) ActivityTracker.getInstance().activities) {
                    if (trackedActivity.paused) {
                        trackedActivity.pendingRecreate = true;
                    } else {
                        trackedActivity.recreate();
                    }
                }
                // The chooser closes itself after triggering the change.
                chooseLanguageActivity.finish();
                break;
            default:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                int privacyDefaultValue = PrivacyActivity.DEFAULT_VALUE;
                // Item 1 opens the privacy policy and item 2 shows the consent privacy options
                // form; other ids do nothing.
                if (itemId != 1) {
                    if (itemId == 2) {
                        UserMessagingPlatform.showPrivacyOptionsForm(privacyActivity, new ShowUmpFormDismissListener(privacyActivity));
                        break;
                    }
                } else {
                    privacyActivity.startActivity(new Intent(privacyActivity, PrivacyPolicyActivity.class));
                    break;
                }
                break;
        }
    }

    /**
     * Forwards the bundle unchanged to the forwarder's delegate; the tag is not consulted.
     */
    @Override
    public final void onEvent(Bundle bundle) {
        ((EventForwarder) this.target).delegate.onEvent(bundle);
    }

    /**
     * Runs the worker's task on the caller's thread and returns its result as is.
     */
    @Override
    public final Object execute() {
        return ((StoreWorker) this.target).doWork();
    }

    /**
     * Each tag is a title-bar button on a different screen; any tag not listed opens the
     * screenshot recycle bin.
     */
    @Override
    public final void onTitleButtonClick(View view) {
        switch (this.tag) {
            case 14:
                AppLockMainActivity appLockMainActivity = (AppLockMainActivity) this.target;
                Logger log = AppLockMainActivity.LOG;
                appLockMainActivity.getClass();
                appLockMainActivity.startActivity(new Intent(appLockMainActivity, AppLockSettingsActivity.class));
                break;
            case 15:
                ((AppManagerActivity) this.target).titleBar.setTitleMode(TitleBar.TitleMode.Search);
                break;
            case 16:
                ClipboardManagerActivity clipboardManagerActivity = (ClipboardManagerActivity) this.target;
                int defaultCode = ClipboardManagerActivity.DEFAULT_CODE;
                SharedPreferences sharedPreferences = clipboardManagerActivity.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                // The delete-all confirmation shows when the feature flag is on, which is also its
                // default, or when preferences are unavailable; when off, the click does nothing.
                if (sharedPreferences == null || sharedPreferences.getBoolean("clipboard_manager_enabled", true)) {
                    new ClipboardManagerActivity.ConfirmDeleteAllDialog().showSafely(clipboardManagerActivity, "ConfirmDeleteClipboardHistoryDialogFragment");
                    break;
                }
                break;
            case 17:
                DuplicateFilesMainActivity duplicateFilesMainActivity = (DuplicateFilesMainActivity) this.target;
                Logger duplicateFilesLog = DuplicateFilesMainActivity.LOG;
                duplicateFilesMainActivity.getClass();
                new DuplicateFilesMainActivity.FilterDialogFragment().showSafely(duplicateFilesMainActivity, "FilterDialogFragment");
                break;
            case 18:
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) this.target;
                Logger logger = SelmeMexMainActivity.logger;
                selmeMexMainActivity.getClass();
                Bundle bundle = new Bundle();
                // The flag is false, so cancelling this dialog does not finish the activity.
                bundle.putBoolean("should_cancel_finish", false);
                SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment dialogFragment = new SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment();
                dialogFragment.setArguments(bundle);
                dialogFragment.showSafely(selmeMexMainActivity, "SuggestCreateGameShortcutDialogFragment");
                break;
            case 20:
                PresenterActivity presenterActivity = (AppLicenseUpgradeActivity) this.target;
                ((LicenseUpgradePresenter) presenterActivity.presenterHolder.getPresenter()).reload(true);
                break;
            case 25:
                // Popup item ids 1 and 2 are the values PreviewDebugActionListener receives. The checked
                // state mirrors debugMode at the time the popup opens.
                JalriViaPreviewFragment debugMenuHost = (JalriViaPreviewFragment) this.target;
                ArrayList<ListPopup.Item> items = new ArrayList<>();
                items.add(new ListPopup.ActionItem(1, R.drawable.ic_vector_bug, "Print Debug Info"));
                ListPopup.ActionItem debugModeItem = new ListPopup.ActionItem(2, R.drawable.ic_vector_bug, "Debug Mode");
                debugModeItem.checkable = true;
                debugModeItem.checked = debugMenuHost.debugMode;
                items.add(debugModeItem);
                ListPopup popup = new ListPopup(view);
                popup.showHeader = false;
                popup.items = items;
                popup.listener = new PreviewDebugActionListener(debugMenuHost);
                popup.show();
                break;
            default:
                ScreenshotMainActivity screenshotMainActivity = (ScreenshotMainActivity) this.target;
                String tag = ScreenshotMainActivity.TAG;
                screenshotMainActivity.getClass();
                // Request code 17 marks the recycle bin's result when the activity receives it.
                screenshotMainActivity.startActivityForResult(new Intent(screenshotMainActivity, ScreenshotRecycleBinActivity.class), 17);
                break;
        }
    }

    /**
     * Notifies one player listener, taken from the argument, of a state held by the target; tags
     * other than 0, 1 and 5 deliver metadata.
     */
    @Override
    public final void invoke(Object arg) {
        switch (this.tag) {
            case 0:
                PlaybackState playerHolder = (PlaybackState) this.target;
                ((PlayerEvents.PlayerListener) arg).onPlaybackStateChanged(playerHolder.playbackState);
                break;
            case 1:
                AnalyticsEventListener analyticsEventListener = (AnalyticsEventListener) arg;
                break;
            case 2:
            case 3:
            case 4:
            default:
                Metadata metadata = (Metadata) this.target;
                ((PlayerEvents.PlayerListener) arg).onMetadata(metadata);
                break;
            case 5:
                PlayerStateHolder playerStateHolder = (PlayerStateHolder) this.target;
                ((PlayerEvents.PlayerListener) arg).onPlayerStateChanged(playerStateHolder.playWhenReady, playerStateHolder.playbackState);
                break;
        }
    }

    /**
     * Smoothly scrolls the downloads list back to its first item.
     */
    @Override
    public final void onActionClicked() {
        ((WebBrowserDownloadsActivity) this.target).recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Tab 0 is labelled today and every other position this year, so the pager is expected to hold
     * two pages.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        AppDiaryActivity.AppDiaryPagerAdapter appDiaryPagerAdapter = (AppDiaryActivity.AppDiaryPagerAdapter) this.target;
        int defaultCode = AppDiaryActivity.defaultCode;
        Context context = appDiaryPagerAdapter.context;
        tab.setText(position == 0 ? context.getString(com.ironsource.sdk.mediation.R.string.today) : context.getString(R.string.this_year));
    }

    @Override
    public final void onNativeAdLoaded() {
        NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) this.target;
        int requestCode = NetworkSpeedTestMainActivity.requestCode;
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.ll_ad_container);
        if (viewGroup != null) {
            // The placeholder is hidden only when the container
            // exists, so a missing container leaves the placeholder in place.
            activity.nativeAdPlaceholder.setVisibility(View.GONE);
            viewGroup.setVisibility(View.VISIBLE);
            // The resource ids name the native ad's layout and its media, icon, title, body,
            // options and call-to-action views, and the placement string identifies this ad slot.
            activity.nativeAd.showNativeAd(viewGroup, new NativeAdInfo(R.layout.view_ads_native_2, R.id.v_mediaViewContainer, R.id.iv_icon, R.id.tv_title, R.id.tv_body, R.id.v_options, R.id.btn_cta), "N_NetworkSpeedTest", new AdShownCallback(activity, viewGroup));
        }
    }

    /**
     * Copies a finished task's outcome onto the target completion source.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        // The try variants leave a source that is already complete unchanged instead of throwing.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }


    /** Kind 18 on the license debug screen: the toggle of checking the license on entering the main screen. */
    @Override
    public final void onToggleChanged(int id, boolean on) {
        LicenseDebugActivity activity = (LicenseDebugActivity) this.target;
        // The stored value is the toggle's new state; the id argument is not used.
        PreferenceStore.configProxy.putBoolean(activity, "always_check_license_when_enter_main_ui ", on);
    }
}
