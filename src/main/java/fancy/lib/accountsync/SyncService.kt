/*
 * Runs a sync adapter that, on each sync, may show a toast and then checks for virus pattern
 * updates at most once per 48 hours. The service holds one adapter in its companion object and
 * builds it in onCreate, which the system calls before onBind hands out the adapter's binder.
 */
package fancy.lib.accountsync

import android.accounts.Account
import android.app.Service
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SyncResult
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import logging.Logger
import common.SettingsStore
import config.ToastSettings
import antivirus.VirusPatternUpdater

open class SyncService : Service() {
    companion object {
        @JvmField
        val LOG = Logger("SyncService")

        @JvmField
        val lock = Any()

        @JvmField
        var syncAdapter: SyncAdapter? = null
    }

    final override fun onCreate() {
        synchronized(lock) {
            // The lock keeps concurrent onCreate calls from building two adapters, so every bind
            // returns the same one.
            if (syncAdapter == null) {
                syncAdapter = SyncAdapter(applicationContext)
            }
        }
    }

    final override fun onBind(intent: Intent?): IBinder? {
        return syncAdapter!!.syncAdapterBinder
    }

    class SyncAdapter(context: Context) : AbstractThreadedSyncAdapter(context, true) {

        /**
         * onPerformSync runs on a worker thread, so the toast must be posted to the main looper.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onPerformSync(
            account: Account,
            extras: Bundle?,
            authority: String?,
            provider: ContentProviderClient?,
            syncResult: SyncResult
        ) {
            LOG.v("==> onPerformSync")
            val context = context
            val defaultValue = ToastSettings.isToastEnabledByDefault()
            val sharedPreferences: SharedPreferences? =
                context.getSharedPreferences("main", Context.MODE_PRIVATE)
            // If the preference is absent or no preferences are returned, the setting falls back
            // to the default.
            val isEnabled = sharedPreferences?.getBoolean("is_toast_perform_sync_enabled", defaultValue) ?: defaultValue
            if (isEnabled) {
                mainHandler.post {
                        Toast.makeText(
                        context, "Running Security Check-Up",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            val timestamp = System.currentTimeMillis()
            // 172800000 ms is 48 hours. If the last check was 1 hour ago, the difference is
            // 3600000, which is below the limit, so the method returns. The stored value defaults
            // to 0, so the first sync always checks.
            val settingsStore: SettingsStore = SettingsStore.ANTIVIRUS
            // Check for virus pattern updates at most once every two days
            if (timestamp -
                settingsStore.getLong(0L, context, "check_virus_pattern_update_timestamp") < 172800000L
            ) {
                LOG.v("Within check virus pattern update time interval, skip this time")
                return
            }
            val virusPatternUpdater = VirusPatternUpdater.getInstance(context)
            virusPatternUpdater.checkForUpdate(true)
            // The time is saved only after checkForUpdate returns, so if it throws, the next sync
            // tries again.
            settingsStore.setLong(
                System.currentTimeMillis(), context,
                "check_virus_pattern_update_timestamp"
            )
            settingsStore.refresh(context)
        }
    }
}
