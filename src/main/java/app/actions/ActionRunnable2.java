/*
 * Runs one deferred action picked by an integer type, casting the stored target and argument to
 * whatever that branch expects. Several branches only forward the pair to a static method on an ad
 * or SDK class. Others open permission and settings screens, write to the antivirus database, or
 * do presenter work and post the result back through that presenter's handler. One branch draws
 * both image layers of a before/after view onto its surface. Any type with no case of its own,
 * including 14, runs the default toolbar branch.
 */
package app.actions;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;
import com.ironsource.dj_2;
import com.ironsource.dl_2;
import com.ironsource.gl_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mr_2;
import com.ironsource.ol_2;
import com.ironsource.oq_2;
import com.ironsource.ql_2;
import com.ironsource.rj_2;
import com.ironsource.ul_2;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.OppoAntiKilledGuideDialogActivity;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.internal.persistence.FilePreferences;

import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.appdiary.ui.presenter.TodayAppUsagePresenter;
import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import fancy.lib.permissionmanager.ui.persenter.PermissionManagerLabelPresenter;
import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;
import fancy.lib.securebrowser.ui.view.WebBrowserHomeView;
import fancy.lib.toolbar.service.ToolbarService;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import database.DatabaseOpenHelper;

import antivirus.AntivirusManager;
import dao.DatabaseAccessor;
import contract.AntivirusView;
import app.model.permission.AppPackageItem;
import app.model.permission.AppPackageSection;
import app.model.permission.BasePackageItem;
import app.callback.ValuePair;
import app.analytics.AdCallbackRunnable;
import app.core.AppPreferences;
import app.core.FeatureGates;
import app.core.KeyedValueStore;
import app.core.RecycleBinPaths;
import appdiary.TodayAppUsageView;
import signature.SignatureBatch;
import app.ui.listener2.ImageLayer;
import browser.db.BrowserDatabase;
import browser.data.UiActionRunnable;
import browsermodel.DownloadItem;
import browser.model.TabItem;
import callbacks.TripleTaskRunnable;
import counters.CountTaskRunnable;
import app.task.DispatchRunnable;
import logging.Logger;
import mvp.PresenterBase;
import speedtestcontract.SpeedTestView;
import permission.vendor.AltPermissionUtil;
import permission.vendor.HuaweiPermissionUtil;
import permissiongroups.PermissionGroupList;
import permissiongroups.PermissionGroupOrder;
import ou.PermissionManagerLabelView;
import iv.ScreenshotCache;
import netspeed.SpeedInfo;
import util.FileUtils;
import media.MediaStoreHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

/**
 * Each instance is a one-shot job for a Handler or executor. Because target and argument are cast
 * inside the chosen branch, a type paired with objects of the wrong class throws
 * ClassCastException only when run() executes.
 */
public final class ActionRunnable2 implements Runnable {

    /**
     * Selects the branch in run(); 0–13 and 15–28 have their own cases, and every other value
     * falls to default.
     */
    public final int type;
    /**
     * The object the branch acts on, such as a presenter, view, service or listener; its expected
     * class depends on type.
     */
    public final Object target;
    /**
     * The branch's input, such as an Activity, a path, a model item or a holder; it is cast to the
     * class the branch needs.
     */
    public final Object argument;

    public ActionRunnable2(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            // Cases 0 to 8 do no work of their own; each passes target and argument unchanged to a
            // static method of the class named in the cast.
            case 0: {
                y5_2.y((y5_2) target, (AdMetaInfo) argument);
                break;
            }
            case 1: {
                dj_2.c((dj_2) target, (IronSourceError) argument);
                break;
            }
            case 2: {
                dl_2.p((dl_2) target, (String) argument);
                break;
            }
            case 3: {
                dl_2.n((dl_2) target, (LevelPlayAdInfo) argument);
                break;
            }
            case 4: {
                gl_2.m((gl_2) target, (LevelPlayAdInfo) argument);
                break;
            }
            case 5: {
                ol_2.j((ol_2) target, (ql_2) argument);
                break;
            }
            case 6: {
                oq_2.c((oq_2) target, (rj_2) argument);
                break;
            }
            case 7: {
                com.ironsource.sdk.controller.v_2.i((com.ironsource.sdk.controller.v_2) target, (String) argument);
                break;
            }
            case 8: {
                ul_2.c((LevelPlayInitListener) target, (mr_2) argument);
                break;
            }
            case 9: {
                // Opening the vendor permission screen is left to the utility object; this branch
                // only supplies the Activity.
                HuaweiPermissionUtil h = (HuaweiPermissionUtil) target;
                Activity a = (Activity) argument;
                h.openPermissionSetting(a);
                break;
            }
            case 10: {
                Activity a = (Activity) argument;
                // The system's per-app notification settings are opened for this package. The
                // animated guide is then started, naming the floating-notification entry the user
                // should find and enable.
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", a.getPackageName());
                a.startActivity(intent);
                String featureName = a.getString(R.string.floating_notification);
                CommonAnimGuideEnableDialogActivity.show(a, false,
                        a.getString(R.string.dialog_msg_find_and_enable, featureName),
                        a.getString(R.string.floating_notification));
                break;
            }
            case 11: {
                Activity a = (Activity) argument;
                a.startActivity(new Intent(a, OppoAntiKilledGuideDialogActivity.class));
                break;
            }
            case 12: {
                Activity atx = (Activity) argument;
                try {
                    // A null launch intent means the package has no launchable activity, so
                    // neither it nor the guide is shown. Any exception from starting it is logged
                    // and swallowed.
                    Intent launchIntent = atx.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                    if (launchIntent != null) {
                        atx.startActivity(launchIntent);
                        CommonGuideDialogActivity.showGuide(65, atx);
                    }
                } catch (Exception e) {
                    AltPermissionUtil.logger.error(null, e);
                }
                break;
            }
            case 13: {
                RuntimePermissionRequestActivity activity = (RuntimePermissionRequestActivity) target;
                List groups = (List) argument;
                Intent intent = new Intent(activity, RuntimePermissionGuideActivity.class);
                // The group list goes into the Intent as a Serializable extra. A List
                // implementation that is not Serializable fails this cast.
                intent.putExtra("permission_groups", (Serializable) groups);
                activity.overridePendingTransition(0, 0);
                activity.startActivity(intent);
                break;
            }
            case 15: {
                UnityAdsImplementation.c((IUnityAdsLoadListener) target, (String) argument);
                break;
            }
            case 16: {
                FilePreferences.a((FilePreferences) target, (Serializable) argument);
                break;
            }
            case 17: {
                AntivirusView a = (AntivirusView) target;
                ThreatData t = (ThreatData) argument;
                // Marks the threat's package as ignored by inserting it with the current
                // epoch-millisecond time into antivirus_ignore_app. The row id returned by insert
                // is not checked.
                AntivirusManager manager = AntivirusManager.getInstance(a.getContext());
                String packageName = t.packageName;
                DatabaseAccessor dao = manager.databaseHelper;
                ContentValues values = new ContentValues();
                values.put("package_name", packageName);
                values.put("timestamp", Long.valueOf(System.currentTimeMillis()));
                ((DatabaseOpenHelper) dao.helper).getWritableDatabase().insert("antivirus_ignore_app", null, values);
                break;
            }
            case 18: {
                PresenterBase p = (TodayAppUsagePresenter) target;
                SignatureBatch s = (SignatureBatch) argument;
                // The presenter's view is null once it has detached, so the usage data is dropped
                // rather than delivered.
                TodayAppUsageView h = (TodayAppUsageView) p.view;
                if (h != null) {
                    h.showUsage(s);
                }
                break;
            }
            case 19: {
                AppBackupManagerPresenter a = (AppBackupManagerPresenter) target;
                String p = (String) argument;
                File file = new File(p);
                // Only an existing regular file is deleted, so a directory or a missing path
                // yields false. The outcome is posted to the presenter's handler rather than
                // handled on this thread.
                boolean deleted = file.isFile() && file.exists() ? file.delete() : false;
                a.handler.post(new BooleanActionRunnable(1, a, deleted));
                break;
            }
            case 20: {
                FeatureGates.Condition entry = (FeatureGates.Condition) target;
                // The condition is evaluated at run time and its result stored under the key given
                // as argument.
                KeyedValueStore.put((String) argument, entry.check());
                break;
            }
            case 21: {
                NetworkSpeedTestPresenter.SpeedTestCallbackImpl callback = (NetworkSpeedTestPresenter.SpeedTestCallbackImpl) target;
                ValuePair pair = (ValuePair) argument;
                SpeedTestView view = (SpeedTestView) callback.outer.view;
                if (view != null) {
                    String first = (String) pair.first;
                    // Either half of the pair may be null; each null is replaced by the localized
                    // "unknown" text before it reaches the view.
                    String firstText = first == null ? view.getContext().getString(R.string.text_unknown) : first;
                    String second = (String) pair.second;
                    view.showNetworkInfo(firstText, second == null ? view.getContext().getString(R.string.text_unknown) : second);
                }
                break;
            }
            case 22: {
                PermissionManagerLabelPresenter p = (PermissionManagerLabelPresenter) target;
                PermissionManagerLabelView f = (PermissionManagerLabelView) argument;
                Context context = f.getContext();
                // Fills every permission section from the full app list. The sections are sorted
                // by the PermissionGroupOrder key and handed to the presenter's handler.
                ArrayList sections = new PermissionGroupList(context);
                ArrayList apps = p.permissionManager.getApps();
                // Example: a section whose sectionSize is 3 tests mask 1 << 3 = 8. An app with
                // flags 0b1010 gives 8 & 10 = 8, so it joins. An app can join several sections.
                for (AppPackageSection section : (ArrayList<AppPackageSection>) sections) {
                    for (AppPackageItem item : (ArrayList<AppPackageItem>) apps) {
                        // Each section matches apps whose permission flags contain its bit
                        if ((1 << section.sectionSize & item.selectionFlags) != 0) {
                            section.items.add(item);
                        }
                    }
                    if (section.items.size() <= 0) {
                        // A section that matched no app gets one placeholder item built from the
                        // strings "null", so every section keeps at least one entry.
                        BasePackageItem placeholder = new BasePackageItem("null", "null");
                        section.items.add(placeholder);
                    }
                }
                sections.sort(Comparator.comparingInt(new PermissionGroupOrder()));
                p.handler.post(new DispatchRunnable(19, p, sections));
                break;
            }
            case 23: {
                BeforeAfterImageView view = (BeforeAfterImageView) target;
                SurfaceHolder holder = (SurfaceHolder) argument;
                // Start time for the debug timing logged after drawing.
                long startTime = SystemClock.elapsedRealtime();
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    // A null canvas means the surface could not be locked. The break still passes
                    // through finally, so busy is reset and a pending render is rescheduled.
                    if (canvas == null) {
                        break;
                    }
                    canvas.drawColor(view.backgroundColor);
                    Matrix matrix = new Matrix();
                    // Drawing uses a copy of the view's matrix taken before the lock, so later
                    // changes to view.matrix do not affect this frame.
                    matrix.set(view.matrix);
                    // Captures whether a frame had been drawn before this one. The completion
                    // callback below depends on that earlier state.
                    boolean hasDrawn = view.rendering;
                    boolean callbackValue = true;
                    boolean drawn;
                    // Both layers are drawn under lock into one saved layer. The after layer
                    // is drawn last, so it paints over the before layer. drawn is true if either
                    // layer is still live.
                    synchronized (view.lock) {
                        int saveCount = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(),
                                canvas.getHeight(), null, 31);
                        // Both layers receive the same divider x, the view width minus the
                        // right-side width. For example, 1080 − 400 = 680.
                        float dividerPosition = view.getWidth() - view.getRightSideWidth();
                        ImageLayer beforeLayer = view.currentTask;
                        if (beforeLayer != null && !beforeLayer.released) {
                            beforeLayer.draw(canvas, matrix, null, dividerPosition);
                            drawn = true;
                        } else {
                            drawn = false;
                        }
                        ImageLayer afterLayer = view.nextTask;
                        if (afterLayer != null && !afterLayer.released) {
                            afterLayer.draw(canvas, matrix, null, dividerPosition);
                            drawn = true;
                        }
                        canvas.restoreToCount(saveCount);
                    }
                    // Notify the pending callback once, after the first successful draw
                    if (drawn && !hasDrawn) {
                        view.rendering = true;
                        Consumer<Boolean> callback = view.renderCallback;
                        // The callback is posted to the view with true and then cleared, so a
                        // later frame cannot fire it again.
                        if (callback != null) {
                            view.post(new BooleanActionRunnable(2, callback, callbackValue));
                            view.renderCallback = null;
                        }
                    }
                    // The timing message is built only when the logger level is 2 or lower.
                    if (Logger.level <= 2) {
                        BeforeAfterImageView.LOG.debug("==> drawImage, usedTime: "
                                + (SystemClock.elapsedRealtime() - startTime));
                    }
                } finally {
                    if (canvas != null) {
                        // unlockCanvasAndPost is called only when lockCanvas returned a canvas.
                        holder.unlockCanvasAndPost(canvas);
                    }
                    view.busy = false;
                    // busy is cleared first. Then, if renderRequested is set, scheduleRender is
                    // called to start another pass.
                    if (view.renderRequested) {
                        view.scheduleRender();
                    }
                }
                break;
            }
            case 24: {
                ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) target;
                List screenshots = (List) argument;
                ScreenshotCache controller = presenter.cache;
                // Restores each screenshot from the recycle bin. Progress is posted per item, then
                // the total is posted once.
                int size = screenshots.size();
                ArrayList paths = new ArrayList<>(100);
                Iterator iterator = screenshots.iterator();
                int index = 0;
                long restoredSize = 0L;
                Logger log = ScreenshotCache.LOG;
                Handler handler = presenter.handler;
                Context context = controller.context;
                // For each entry: if its bin file exists, it is renamed back to originalPath and
                // its record deleted only after a successful rename; a failed rename keeps the
                // record. If the bin file is missing, the record is simply deleted.
                while (iterator.hasNext()) {
                    RecycleBinScreenshot screenshot = (RecycleBinScreenshot) iterator.next();
                    String fileName = screenshot.fileName;
                    File file = new File(RecycleBinPaths.getScreenshotRecycleBin(context), fileName);
                    boolean exists = file.exists();
                    ScreenshotCache dao = controller;
                    String originalPath = screenshot.originalPath;
                    boolean restored;
                    if (exists) {
                        File originalFile = new File(originalPath);
                        if (file.renameTo(originalFile)) {
                            restored = dao.delete(screenshot);
                            // restoredSize adds up the bytes moved back and is later subtracted
                            // from the saved-space counter.
                            restoredSize = FileUtils.getSize(originalFile) + restoredSize;
                            paths.add(originalFile.getAbsolutePath());
                            // Scan restored files into the media store in batches
                            if (paths.size() >= 100) {
                                // With 250 restored files, scans run at 100 and at 200, and the
                                // loop leaves 50 paths for the final scan after it.
                                MediaStoreHelper.scanFiles(context, paths);
                                paths.clear();
                            }
                        } else {
                            restored = false;
                        }
                    } else {
                        restored = dao.delete(screenshot);
                    }
                    if (!restored) {
                        log.debug("Fail to restore recycle bin file, path: " + file.getAbsolutePath()
                                + ", originalPath: " + originalPath);
                    }
                    // Progress carries the total count and this item's index. index grows for
                    // every entry, restored or not, so the final count posted equals the list
                    // size.
                    handler.post(new TripleTaskRunnable(presenter, Integer.valueOf(size), Integer.valueOf(index), 12));
                    index++;
                }
                if (!paths.isEmpty()) {
                    MediaStoreHelper.scanFiles(context, paths);
                    paths.clear();
                    log.debug("MediaStoreHelper scan");
                }
                // Restoring gives the bytes back to storage, so the saved-space figure is reduced
                // by restoredSize.
                AppPreferences.addSavedSpace(context, -restoredSize);
                handler.post(new CountTaskRunnable(presenter, index, 1));
                break;
            }
            case 25: {
                WebBrowserDownloadsPresenter p = (WebBrowserDownloadsPresenter) target;
                DownloadItem d = (DownloadItem) argument;
                // The download is removed with the false flag, and the list is refreshed at once.
                p.downloadManager.removeDownload(d, false);
                p.refreshDownloads();
                break;
            }
            case 26: {
                WebBrowserManageTabPresenter p = (WebBrowserManageTabPresenter) target;
                TabItem t = (TabItem) argument;
                // The tab is closed by id. The tab-specific UI update is posted to the handler
                // before postUpdate is called.
                p.dataStore.closeTab(t.id, true);
                p.handler.post(new com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable(11, p, t));
                p.postUpdate();
                break;
            }
            case 27: {
                WebBrowserPresenter p = (WebBrowserPresenter) target;
                String u = (String) argument;
                // The URL is saved through a database opened from the data store's helper. UI
                // action 3 is then posted to the presenter's handler.
                p.dataStore.saveUrl(BrowserDatabase.open(p.dataStore.dbHelper), u);
                p.handler.post(new UiActionRunnable(p, 3));
                break;
            }
            case 28: {
                WebBrowserHomeView w = (WebBrowserHomeView) target;
                Activity a = (Activity) argument;
                // An ad is requested only when the home view reports room for it. The request time
                // and returned handle are kept on the view, and the callback gets both the view
                // and the Activity.
                if (w.canShowAd()) {
                    w.adRequestTime = SystemClock.elapsedRealtime();
                    w.adHandle = com.velvotra.core.AdsManager.getInstance().createNativeAdPresenter(new AdCallbackRunnable(11, w, a));
                } else {
                    WebBrowserHomeView.logger.debug("no space to show ad");
                }
                break;
            }
            default: {
                ToolbarService s = (ToolbarService) target;
                SpeedInfo i = (SpeedInfo) argument;
                // The speeds are kept in static fields of ToolbarService, so the notification
                // redraw below reads these latest values.
                ToolbarService.sDownloadSpeed = i.downloadSpeed;
                ToolbarService.sUploadSpeed = i.uploadSpeed;
                s.refreshNotification();
                break;
            }
        }
    }
}
