/*
 * Adapts one captured object, listener, to many callback interfaces at once: each override casts
 * listener to the type that callback needs and either forwards the call or does the work inline,
 * such as writing SQLite rows, posting EventHub events or updating views. Where one interface
 * serves several uses, adapterKind picks the branch in a when, and any kind not matched falls to
 * else. Listener and kind must agree, since a mismatch shows up only as a ClassCastException when
 * the callback fires. Both fields are set once at construction and no other state is kept between
 * calls.
 */
package app.callback

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.media3.common.Metadata

import com.velvotra.core.AdsManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.ump.UserMessagingPlatform
import com.welvelix.common.ui.dialog.ThinkDialogFragment
import com.welvelix.common.ui.thinklist.ThinkToggleButton
import com.welvelix.common.ui.view.TitleBar
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import fancy.lib.ads.AdsDebugActivity
import fancy.lib.ads.ui.activity.NativeAppOpenActivity
import fancy.lib.ads.ui.activity.NativeInterstitialActivity
import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity
import fancy.lib.appdiary.ui.activity.AppDiarySettingsActivity
import fancy.lib.applock.config.ConfigChangeController
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter
import fancy.lib.clipboardmanager.model.ClipContent
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity
import fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity

import fancyoptimizer.clean.security.battery.phonemaster.R

import java.util.HashMap

import actions.ItemAction
import analytics.Analytics
import antivirusui.ScanHeader
import contract.BrowserContract
import clipboarddata.ClipboardController
import clipstore.ClipboardDbHolder
import clipboardevents.ClipContentChangedEvent
import codec.CodecSelector
import decoders.DecoderInfo
import events.EventHub
import consent.UmpManager
import database.DatabaseOpenHelper
import dialogs.ConfirmDialog
import eventstore.LogEventStore
import guard.SyncGuard
import eventupload.StartupScheduler
import exodata.PlayerEvent
import exoplayer.LegacyPlayerImpl
import exoplayer.PlayerContract
import exoplayer.TrackFormat
import exoutil.EventQueue
import app.rx.ValueConsumer
import games.RemoveGameView
import guide.GuideAppearance
import handlers.ItemHandler
import listitems.ItemList
import mediadrm.DrmEventSource
import mediaplayer.MediaPlayerContract
import mediatask.TaskQueue
import listeners.ListenerQueue
import c3.ResultConsumer
import mediaworker.RenderWorker
import notificationevents.NotificationCleanDisabledEvent
import prompt.PromptCard
import prompthost.PromptHost
import app.recommend.CardClickListener
import app.recommend.RecommendedFeature
import toolbar.ToolbarToggleHelper
import rewardadapter.RewardedAdLoader
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import androidx.webkit.WebMessageCompat
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebViewCompat

/**
 * Only accept, onItemClick, onActivityResult, onTitleButtonClick and invoke read adapterKind;
 * every other override uses listener alone, whatever the kind.
 */
class CallbackAdapter(@JvmField val listener: Any, @JvmField val adapterKind: Int) :
    ListenerQueue.EventCallback, ResultConsumer<Any?>, TaskQueue.Listener, ActivityResultCallback<ActivityResult>,
    OnUserEarnedRewardListener, SyncGuard.GuardedWork, LogEventStore.Operation, EventQueue.Event, ValueConsumer,
    CodecSelector.Scorer, ThinkDialogFragment.ThinkDialogBuilder.ViewBinder, WebViewCompat.WebMessageListener, ConfirmDialog.Listener,
    ScanHeader.Listener, ObservableOnSubscribe<Any?>, PromptCard.Listener, ItemHandler, CardClickListener, ItemAction,
    ItemList.Listener, TitleBar.MenuItemAction, ThinkToggleButton.ToggleButtonListener,
    common.selection.SelectableAdapter.Listener {

    override fun onSelectionModeChanged() {
        // Kind 21: the app list's selection mode changed; the app manager repaints its buttons.
        ((listener as appmanager.AppListFragment).activity as? fancy.lib.appmanager.ui.activity.AppManagerActivity)?.updateButtons()
    }

    /**
     * Reloads the app list on the antivirus apps activity held as listener.
     */
    override fun onAction() {
        (listener as AntivirusAppsActivity).reloadApps()
    }

    /**
     * Kinds 3 and 13 hand listener, as an Exception, to the consumed object; any other kind stores
     * a clipboard clip.
     */
    override fun accept(o: Any?) {
        when (adapterKind) {
            3 -> {
                (o as DrmEventSource.Dispatcher).onDrmError(listener as Exception)
            }
            13 -> {
                (o as com.google.android.exoplayer2.drm.e_2.a_2).e(listener as Exception)
            }
            else -> {
                val controller = listener as ClipboardController
                val content = o as ClipContent
                val dao = ClipboardDbHolder(controller.context)
                val values = ContentValues()
                values.put("timestamp", content.timestamp)
                values.put("text", content.text)
                // Each new clip starts unviewed, with isviewed 0.
                values.put("isviewed", 0)
                // SQLiteDatabase.insert returns the new row id or -1 on error, so only a negative
                // result is logged and only a successful insert posts ClipContentChangedEvent.
                if (dao.openHelper.writableDatabase.insert("clip_content", null, values) < 0L) {
                    val s = "Fail to insert clip content, $content"
                    ClipboardController.logger.error(s, null)
                } else {
                    EventHub.getDefault().post(ClipContentChangedEvent())
                }
            }
        }
    }

    /**
     * Works on the given database: empties log_event_dropped, then stamps the store clock's
     * current time into last_metrics_upload_ms. The UPDATE has no WHERE, so every row of
     * global_log_event_state gets that value; the result is always null.
     */
    override fun apply(o: Any?): Any? {
        val store = listener as LogEventStore
        val database = o as SQLiteDatabase
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time)
            .execute()
        return null
    }

    /**
     * Checked: enables the manager and the app adapter, hides the mask and shows search.
     * Unchecked: writes notification_clean_enabled false straight to the notification_clean
     * preferences, posts NotificationCleanDisabledEvent, then disables the adapter and covers the
     * list with the mask.
     */
    override fun onToggled(button: ThinkToggleButton, isChecked: Boolean) {
        val self = listener as TelsaRaSettingsActivity
        if (isChecked) {
            self.telsaRaManager.enable()
            val adapter = self.appAdapter
            adapter.enabled = true
            adapter.notifyDataSetChanged()
            self.maskView.visibility = View.GONE
            self.searchItem.visible = true
            // refresh comes last in both branches so the title bar redraws after the search item's
            // visibility has changed.
            self.titleBar.refresh()
        } else {
            val sharedPreferences = self.telsaRaManager.context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE)
            val sharedPreferencesEdit = sharedPreferences?.edit()
            sharedPreferencesEdit?.putBoolean("notification_clean_enabled", false)
            sharedPreferencesEdit?.apply()
            EventHub.getDefault().post(NotificationCleanDisabledEvent())
            val adapter = self.appAdapter
            adapter.enabled = false
            adapter.notifyDataSetChanged()
            self.maskView.visibility = View.VISIBLE
            // Returns the title bar to View mode before search is hidden, so it does not stay in
            // search mode with no search item.
            self.titleBar.setTitleMode(TitleBar.TitleMode.View)
            self.searchItem.visible = false
            self.titleBar.refresh()
        }
    }

    /**
     * Kind 17 is the ads debug screen, switching on the clicked item id; ids not listed do
     * nothing. Any other kind is the app diary settings screen, where only id 2 opens the daily
     * report time picker.
     */
    override fun onItemClick(position: Int, id: Int) {
        when (adapterKind) {
            17 -> {
                val activity = listener as AdsDebugActivity
                when (id) {
                    7 -> {
                        val adProvider = AdsManager.getInstance().adsImplementation
                        adProvider?.showDebugInfo(activity)
                    }
                    12 -> {
                        // Clears the stored UMP consent state first, so the following request
                        // starts from no consent.
                        UserMessagingPlatform.getConsentInformation(activity).reset()
                        UmpManager.requestUmp(activity, null, null)
                        Toast.makeText(activity, "UMP reset", Toast.LENGTH_SHORT).show()
                    }
                    13 -> {
                        var tcString: String? = null
                        // The IAB TCF string is read from the app's default preferences file,
                        // named by package name plus _preferences.
                        val sharedPreferences = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
                        if (sharedPreferences != null) {
                            tcString = sharedPreferences.getString("IABTCF_TCString", null)
                        }
                        // TextUtils.isEmpty covers both a missing key (null) and an empty string.
                        if (TextUtils.isEmpty(tcString)) {
                            Toast.makeText(activity, "TCString is empty", Toast.LENGTH_SHORT).show()
                        } else {
                            val dialog = AdsDebugActivity.TcStringDialog()
                            val bundle = Bundle()
                            bundle.putString("tcString", tcString)
                            dialog.arguments = bundle
                            dialog.showSafely(activity, "TCStringDialogFragment")
                        }
                    }
                    23 -> NativeInterstitialActivity.start(activity, "I_Test", AdsDebugActivity.InterstitialTestCallback())
                    24 -> NativeAppOpenActivity.start(activity, "O_Test", AdsDebugActivity.AppOpenTestCallback())
                }
            }
            else -> {
                val activity = listener as AppDiarySettingsActivity
                if (id == 2) {
                    AppDiarySettingsActivity.ChooseDailyReportTimeDialogFragment()
                        .showSafely(activity, "ChooseDailyReportTimeDialogFragment")
                }
            }
        }
    }

    /**
     * Kind 5 passes the result to a stored Kotlin function; any other kind ignores the result and
     * has the browser presenter show its tabs with a null argument.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (adapterKind) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = listener as (ActivityResult) -> Unit
                callback.invoke(result)
            }
            else -> {
                val activity = listener as WebBrowserActivity
                (activity.presenterHolder.getPresenter() as BrowserContract).showTabs(null)
            }
        }
    }

    /**
     * Only a host activity implementing PromptHost is told; a fragment no longer attached has a
     * null activity, which fails the is check, so nothing happens.
     */
    override fun onClose() {
        val fragment = listener as Fragment
        val activity = fragment.activity
        if (activity is PromptHost) {
            activity.onPromptClosed()
        }
    }

    /**
     * Reschedules every context the event store reports active, each with the argument 1; an empty
     * list schedules nothing. Returns null.
     */
    override fun execute(): Any? {
        val scheduler = listener as StartupScheduler
        for (context in scheduler.eventStore.getActiveContexts()) {
            scheduler.scheduler.schedule(context, 1)
        }
        return null
    }

    /**
     * Fills a guide layout: tints the background panel with the guide's color and sets its
     * illustration; the view must contain both ids.
     */
    override fun bind(view: View) {
        val guide = listener as GuideAppearance
        val background = view.findViewById<ImageView>(R.id.iv_background_panel)
        background.setColorFilter(guide.getBackgroundColor())
        view.findViewById<ImageView>(R.id.iv_app).setImageDrawable(guide.getIllustration())
    }

    /**
     * Kind 26 opens the settings activity from the main screen; any other kind switches the
     * permission manager's title bar into search mode.
     */
    override fun onTitleButtonClick(view: View) {
        when (adapterKind) {
            26 -> {
                val activity = listener as TelsaRaMainActivity
                activity.startActivity(Intent(activity, TelsaRaSettingsActivity::class.java))
            }
            else -> (listener as PermissionManagerMainActivity).titleBar.setTitleMode(TitleBar.TitleMode.Search)
        }
    }

    /**
     * Scores a decoder for the listener's format: 1 if supported, 0 if not, -1 if the query throws
     * QueryException.
     */
    override fun getScore(o: Any?): Int {
        val format = listener as TrackFormat
        val decoderInfo = o as DecoderInfo
        var score = -1
        try {
            score = if (decoderInfo.isFormatSupported(format)) 1 else 0
        } catch (e: CodecSelector.QueryException) {
            // A failed query leaves the score at -1.
        }
        return score
    }

    /**
     * The presenter's view may be null once detached; then the removal is not reported.
     */
    override fun onConfirm() {
        val presenter = listener as RemoveGamePresenter
        val view = presenter.view as RemoveGameView?
        view?.onGameRemoved()
    }

    /**
     * Marks every locked_app row with disguise_lock 1 (null where clause), notifies the config
     * change with code 13 only if at least one row changed, logs the count and emits it once
     * before completing. With 4 locked apps it emits 4; with none it emits 0 and sends no
     * notification.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val controller = (listener as DisguiseLockPresenter).appLockManager
        val dao = controller.lockedAppDao
        val values = ContentValues()
        values.put("disguise_lock", 1)
        val update = (dao.openHelper as DatabaseOpenHelper).writableDatabase.update("locked_app", values, null, null)
        if (update > 0) {
            ConfigChangeController.notifyChanged(13, controller.context)
        }
        val s = "Disguise lock apps, succeed count: " + update
        DisguiseLockPresenter.LOG.info(s)
        emitter.onNext(update)
        emitter.onComplete()
    }

    /**
     * Kinds 0 and 1 feed a MediaPlayerContract listener (status, then metadata); kind 2 drops the
     * event; kinds 10, 11 and any other feed a PlayerContract listener with state, controls or the
     * PlayerEvent itself.
     */
    override fun invoke(o: Any?) {
        when (adapterKind) {
            0 -> {
                val player = listener as PlayerCore
                (o as MediaPlayerContract.Listener).onStatusChanged(player.playbackInfo.status)
            }
            1 -> {
                val metadata = listener as Metadata
                (o as MediaPlayerContract.Listener).onMetadata(metadata)
            }
            2 -> {
                // Nothing is delivered for this event.
            }
            10 -> {
                val snapshot = listener as PlaybackSnapshot
                (o as PlayerContract.Listener).onPlaybackStateChanged(snapshot.state)
            }
            11 -> {
                val player = listener as LegacyPlayerImpl
                (o as PlayerContract.Listener).onControlsChanged(player.controls)
            }
            else -> {
                val event = listener as PlayerEvent
                (o as PlayerContract.Listener).onPlayerEvent(event)
            }
        }
    }

    /**
     * Forwards the idle signal to the worker's callback.
     */
    override fun onIdle() {
        (listener as RenderWorker).callback.onWorkReady()
    }

    /**
     * Enables the toolbar feature, removes the clicked card from its parent, which must be a
     * ViewGroup, and records CLK_RecommendedFeature with the card's source as from and toolbar as
     * to.
     */
    override fun onClick(view: View) {
        val prompt = listener as RecommendedFeature
        ToolbarToggleHelper.getInstance(prompt.context).enable()
        (view.parent as ViewGroup).removeView(view)
        val analytics = Analytics.getInstance()
        val map = HashMap<String, String>()
        map["from"] = RecommendedFeature.toSourceName(prompt.source)
        map["to"] = "toolbar"
        analytics.sendEvent("CLK_RecommendedFeature", map)
    }

    /**
     * Passes every web message and its reply proxy to the bridge unchanged.
     */
    override fun onPostMessage(view: WebView, message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, reply: JavaScriptReplyProxy) {
        (listener as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, reply)
    }

    /**
     * A reward is forwarded only if the loader has a callback set; otherwise it is dropped.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val callback = (listener as RewardedAdLoader).rewardedAdCallback
        callback?.onUserEarnedReward(item)
    }
}
