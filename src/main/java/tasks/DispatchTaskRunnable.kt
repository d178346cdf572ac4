/*
 * Runs one of several unrelated tasks picked by kind, casting the untyped values first, second and
 * third to whatever that task expects. Most kinds only forward the three values to a static
 * helper. A few do their own work: reading a paused SKU from license data, finishing a native
 * login, building grouped lists of backed-up APK files, and saving a browser visit to SQLite. Each
 * task runs on whichever thread calls run; only the backup listing hands its result on, by posting
 * it to the presenter's handler. If a caller stores the wrong type or order for a kind, the run
 * fails with a ClassCastException.
 */
package tasks

import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.webkit.ValueCallback
import backup.ApkFileFilter
import backupdir.BackupDirectory
import com.applovin.impl.adview.a_2
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.inmobi.media.h6_2
import com.inmobi.media.ia
import com.ironsource.gl_2
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.ui.VungleWebClient
import database.DatabaseOpenHelper
import dispatch.ResultRunnable
import errors.ErrorInfo
import expandable.ExpandableGroup
import fancy.lib.appmanager.model.BackupApk
import fancy.lib.appmanager.model.EmptyBackupApkViewModel
import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter
import fancyoptimizer.clean.security.battery.phonemaster.R
import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import java.io.File
import java.util.Collections
import license.LicenseManager
import billing.PurchaseInfo
import org.json.JSONObject
import mvp.PresenterBase
import purchase.PurchaseCallback
import queries.QueryHandler
import app.screenshot.RecycleBinView
import results.ResultListener
import sqlite.SqlQuery
import backupview.AppBackupView
import utils.ApkParser
import utils.FileSizeFormatter
import util.FileUtils
import v4.SortComparator

/**
 * The three values have no fixed meaning of their own, and each kind assigns them its own roles.
 * For example, kind 11 expects a presenter, a backup directory and a view, in that order.
 */
class DispatchTaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kinds are matched exactly, and every value from 0 to 13 has its own branch. Any other
        // value, such as 14 or -1, falls to else, which passes second and third before first.
        when (kind) {
            0 -> {
                first as QueryExecutor
                val query = second as SqlQuery
                third as QueryInterceptor
                query.getSql()
                // this branch always fails
                throw NullPointerException()
            }
            10 -> returnParseHomePage()
            1 -> returnRequestAdsIcon()
            8 -> parseAds()
            2 -> returnNetworkData()
            11 -> loadHeight()
            3 -> returnActivityData()
            13 -> saveVisitHistory()
            5 -> recordMetric()
            6 -> gatherAdData()
            12 -> grantReward()
            4 -> returnPingDomain()
            // Kind 7 forwards directly, with no helper method. Its nullable casts let a null value
            // through to the callee unchanged.
            7 -> gl_2.z(first as gl_2?, second as Activity?, third as String?)
            9 -> returnParseWebPage()
            else -> OfflineLicenseHelper.e(second as ph.q_2?, third as DrmSession?, first as OfflineLicenseHelper?)
        }
    }

    private fun returnRequestAdsIcon() {
        a_2.m(
            (first as a_2?), (second as String?), (third as String?)
        )
    }

    /**
     * pausedSkuId stays null unless the stored license data has is_paused set to true; only then
     * is sku_id read. The key and purchase go to the callback unchanged.
     */
    private fun parseAds() {
        val callback = first as PurchaseCallback?
        val key = second as String?
        val purchase = third as PurchaseInfo?
        var pausedSkuId: String? = null
        val info = LicenseManager.getInstance().findLicenseInfo(key)
        if (info != null) {
            val data = info.data
            if (data.optBoolean("is_paused")) {
                pausedSkuId = data.optString("sku_id")
            }
        }
        // The callback is required, so a null first value throws NullPointerException here, after
        // the license lookup has already run.
        callback!!.onResult(key, purchase, pausedSkuId)
    }

    /**
     * Calls k and then A with the same extras and request. A gb.o_2 from either call forwards its
     * error fields to z, while a gb.h_2 passes only its message. Any other exception leaves run.
     */
    private fun returnActivityData() {
        val handler = first as NativeAppLoginMethodHandler
        val request = second as LoginClient.Request
        val extras = third as Bundle
        try {
            handler.k(extras, request)
            handler.A(extras, request)
        } catch (e: gb.o_2) {
            val error = e.b
            handler.z(request, error.d, error.a(), error.b.toString())
        } catch (e: gb.h_2) {
            handler.z(request, null, e.message, null)
        }
    }

    private fun gatherAdData() {
        ia.a(
            (first as ia?),
            (second as h6_2?), third as JSONObject?
        )
    }

    private fun recordMetric() {
        // A fresh builder is made for each call. The metric goes through k, and then the builder
        // and session are handed to the recorder's d.
        val recorder = first as pj.d_2
        val metric = second as rj.h_2?
        val session = third as rj.d_2?
        val eventBuilderNew = rj.i_2.n()
        eventBuilderNew.k(metric)
        recorder.d(eventBuilderNew, session)
    }

    private fun returnNetworkData() {
        l2_2.A(
            first as AppLovinAdRewardListener?, (second as AppLovinAd?), third as Map<String, String>?
        )
    }

    /**
     * Scans the backup directory for APK files and turns each into a BackupApk. It then sorts
     * them, splits them into installed and not-installed groups, and posts both groups to the
     * presenter.
     */
    private fun loadHeight() {
        val appBackupManagerPresenter = first as AppBackupManagerPresenter
        val backupDirectory = second as BackupDirectory
        val view = third as AppBackupView?

        val list = ArrayList<BackupApk>()
        val dirPath = BackupDirectory.getBackupDirPath()
        val context = backupDirectory.context
        val packageManager = context.packageManager
        // The directory is ensured before listing. listFiles can still return null, for example on
        // an I/O error; then the list stays empty and both groups end up with only placeholders.
        FileUtils.ensureDirectory(File(dirPath))
        val dir = File(dirPath)
        val files = dir.listFiles(ApkFileFilter())
        if (files != null) {
            for (apkFile in files) {
                // Entries that pass ApkFileFilter but are not plain files are skipped.
                if (apkFile.isFile) {
                    val name = apkFile.name
                    val apkInfo = ApkParser.parse(packageManager, apkFile)
                    val apk: BackupApk
                    if (apkInfo != null) {
                        apk = BackupApk(apkInfo.name, dirPath + File.separator + name)
                        var label = apkInfo.label
                        if (TextUtils.isEmpty(label)) {
                            label = context.getString(R.string.unknown)
                        }
                        apk.appName = label
                        val pm = context.packageManager
                        // 0: installed, 1: not installed, -1: unknown
                        val installState: Int
                        if (pm != null) {
                            // A missing package throws NameNotFoundException and gives 1, while a
                            // found package gives 0.
                            installState = try {
                                if (pm.getPackageInfo(apkInfo.packageName, 0) != null) 0 else -1
                            } catch (e: PackageManager.NameNotFoundException) {
                                1
                            }
                        } else {
                            installState = 1
                        }
                        apk.installState = installState
                        apk.formattedSize = FileSizeFormatter.format(1, apkFile.length())
                        apk.lastModified = apkFile.lastModified()
                    } else {
                        // When ApkParser returns null, the entry uses the unknown string for both
                        // name and path, gets installState -1, and has no lastModified set.
                        apk = BackupApk(context.getString(R.string.unknown), context.getString(R.string.unknown))
                        apk.appName = context.getString(R.string.unknown)
                        apk.formattedSize = FileSizeFormatter.format(1, apkFile.length())
                        apk.installState = -1
                    }
                    list.add(apk)
                }
            }
            // Sorting only happens when the listing succeeded; SortComparator(8) decides the
            // order.
            Collections.sort(list, SortComparator(8))
        }

        val installedGroup = ExpandableGroup("installed_apk", ArrayList<BackupApk>())
        val notInstalledGroup = ExpandableGroup("notInstalled_apk", ArrayList<BackupApk>())
        // The view is required, so a null third value throws here, after the whole scan has
        // finished.
        val viewContext = view!!.context
        val installed = installedGroup.items
        val notInstalled = notInstalledGroup.items
        // Entries with installState -1 match neither case and are left out of both groups.
        for (apk in list) {
            when (apk.installState) {
                0 -> installed.add(apk)
                1 -> notInstalled.add(apk)
            }
        }
        // An empty group gets one placeholder carrying the backup-empty message, with an
        // installState that matches the group. So each posted group always has at least one item.
        if (installed.size <= 0) {
            val apk: BackupApk = EmptyBackupApkViewModel(viewContext.getString(R.string.comment_backup_empty))
            apk.installState = 0
            installed.add(apk)
        }
        if (notInstalled.size <= 0) {
            val apk: BackupApk = EmptyBackupApkViewModel(viewContext.getString(R.string.comment_backup_empty))
            apk.installState = 1
            notInstalled.add(apk)
        }
        val groups = ArrayList<Any?>()
        groups.add(installedGroup)
        groups.add(notInstalledGroup)
        // The groups reach the presenter through its handler, inside a ResultRunnable of kind 2,
        // so they are consumed on that handler's thread rather than the scanning thread.
        appBackupManagerPresenter.handler.post(ResultRunnable(2, appBackupManagerPresenter, groups))
    }

    private fun returnPingDomain() {
        val builder = first as QueryHandler.QueryHandlerBuilder
        val error = second as ErrorInfo?
        val listener = third as ResultListener?
        builder.queryHandler.dispatch(error, listener)
    }

    private fun returnParseWebPage() {
        WebView.a((first as WebView?), (second as String?), (third as ValueCallback<String>?))
    }

    private fun returnParseHomePage() {
        VungleWebClient.b(
            (first as VungleWebClient?), second as Handler?, (third as android.webkit.WebView?)
        )
    }

    private fun grantReward() {
        // Does nothing when the presenter has no view attached; otherwise the view is shown total.
        val screenshotRecycleBinPresenter: PresenterBase<*> = first as ScreenshotRecycleBinPresenter
        val restoredCount = second as Int?
        val total = third as Int?
        val view = screenshotRecycleBinPresenter.view as RecycleBinView?
        if (view != null) {
            restoredCount!!
            view.showResult(total)
        }
    }

    /**
     * Records a visit in browser_history. If the url is bookmarked, it also stamps the visit time
     * on the matching web_url row.
     */
    private fun saveVisitHistory() {
        val webBrowserTabPresenter = first as WebBrowserTabPresenter
        val url = second as String?
        val title = third as String?

        val historyStore = webBrowserTabPresenter.dataStore
        val values = ContentValues()
        values.put("url", url)
        // A null or empty title is left out of the row rather than stored.
        if (!TextUtils.isEmpty(title)) {
            values.put("title", title)
        }
        values.put("last_visit_time_utc", System.currentTimeMillis())
        // SQLite replace inserts the row, or replaces a row it conflicts with on a constraint. It
        // returns -1 on error, and that case is logged with the url.
        if ((historyStore.dbHelper as DatabaseOpenHelper).writableDatabase.replace("browser_history", null, values) <= 0L) {
            WebBrowserTabPresenter.LOG.error("Fail to save history, url: " + url, null)
        }
        val info = webBrowserTabPresenter.dataStore.findBookmark(url)
        if (info != null) {
            // The bookmark gets a second, separately read timestamp, so its time can differ
            // slightly from the history row's time.
            val currentTimeMillis = System.currentTimeMillis()
            val store = webBrowserTabPresenter.dataStore
            val bookmarkValues = ContentValues()
            bookmarkValues.put("last_visit_time_utc", currentTimeMillis)
            (store.dbHelper as DatabaseOpenHelper).writableDatabase
                .update("web_url", bookmarkValues, "_id=?", arrayOf(info.rowId.toString()))
        }
    }
}
