package app.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.View

import apps.AppDialogs

import com.facebook.login.DeviceAuthDialog
import com.inmobi.media.N6
import com.ironsource.sdk.mediation.R
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity
import com.welvelix.common.permissionguide.activity.DataDocumentGuideDialogActivity
import com.welvelix.common.ui.thinklist.ThinkToggleButton
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity

import dialogs.SimpleDialogFragment
import androidx.documentfile.provider.DocumentFile
import grouplist.GroupViewHolder
import widget.ItemClickHandler

import fancy.lib.ads.AdsDebugActivity
import fancy.lib.antivirus.ui.activity.AntivirusAgreementActivity
import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity
import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity
import fancy.lib.applock.ui.activity.AppLockDeveloperActivity
import fancy.lib.applock.ui.activity.AppLockMainActivity
import fancy.lib.applock.ui.activity.AppLockSettingsActivity
import fancy.lib.applock.ui.activity.RecommendToLockDialogActivity
import fancy.lib.applock.ui.view.AppLockMenuView
import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity
import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity
import fancy.lib.gameassistant.ui.activity.SelmeMexAnimActivity
import fancy.lib.junkclean.ui.activity.ScanJunkActivity
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity
import fancy.lib.main.ui.activity.NotificationSettingActivity
import fancy.lib.main.ui.view.NotificationSideMessageView
import fancy.lib.main.ui.view.SideMessageView
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity

class ClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val playerView = (target as androidx.media3.ui.c_2.a_2).`this$0$`
                val player = playerView.h0
                if (player?.isCommandAvailable(29) == true) {
                    val trackSelectionParameters = player.getTrackSelectionParameters()

                    player.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon().clearOverridesOfType(1).setTrackTypeEnabled(1).build()
                    )

                    val newSelectionText = playerView.getResources().getString(R.string.exo_track_selection_auto)
                    playerView.f.j[1] = newSelectionText

                    playerView.k.dismiss()
                }
            }
            1 -> (target as DeviceAuthDialog).p0()
            2 -> com.google.android.exoplayer2.ui.d_2.a(target as com.google.android.exoplayer2.ui.d_2)
            3 -> ItemClickHandler.handleClick(target as ItemClickHandler, view)
            4 -> N6.a(target as N6, view)
            5 -> (target as FlexibleUpdateByGpDialogActivity.UpdateDialogFragment).dismiss()
            6 -> (target as SimpleDialogFragment).dismiss()
            7 -> {
                val holder = target as GroupViewHolder
                val position = holder.getItemPosition()
                if (position != -1) {
                    val adapter = holder.adapter
                    val listPosition = adapter.groupList.getListPosition(position)
                    if (adapter.toggleGroup(adapter.groupList.getGroupIndex(listPosition))) {
                        holder.expandIndicator.expand()
                    } else {
                        holder.expandIndicator.collapse()
                    }
                }
            }
            8 -> {
                (target as DemoLicenseUpgradeActivity).startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                )
            }
            9 -> (target as AdsDebugActivity).finish()
            10 -> (target as AntivirusAgreementActivity).finish()
            11 -> (target as RealtimeVirusDetectedActivity).finish()
            12 -> (target as VirusPatternUpdateActivity).finish()
            13 -> (target as AppLockDeveloperActivity).finish()
            14 -> {
                val dialog = target as AppLockMainActivity.GrantFloatWindowDialogFragment
                dialog.dismissSafely(dialog.activity)
            }
            15 -> {
                val frag = target as AppLockSettingsActivity.ChooseLockTypeDialogFragment
                frag.dismiss()
                val activity = frag.activity as AppLockSettingsActivity?
                if (activity != null) {
                    AppLockSettingsActivity.startLockSetup(activity, 1)
                }
            }
            16 -> (target as RecommendToLockDialogActivity.RecommendToLockDialogFragment).getActivity()?.finish()
            17 -> {
                val sideMessageView = target as AppLockMenuView
                sideMessageView.menuItemView.setMenuChecked(!sideMessageView.menuItemView.mCheckBox.isChecked())

                with(sideMessageView) {
                    listener.onMenuItemChecked(4, menuItemView.mCheckBox.isChecked())
                    popupHolder.popupWindow?.dismiss()
                }
            }
            18 -> (target as BatteryInfoMainActivity).startActivity(
                Intent(target, RecentAppMainActivity::class.java)
            )
            19 -> ScanBigFilesActivity.ConfirmDeleteDialog()
                .showSafely(target as ScanBigFilesActivity, "ConfirmDeleteDialogFragment")
            20 -> {
                val dialog = target as EmptyFolderSettingsActivity.GrantPermissionDialog
                val activity = dialog.activity as EmptyFolderSettingsActivity?
                if (activity != null) {
                    val documentFile = DocumentFile.fromTreeUri(
                        activity,
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
                    )
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                        addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentFile?.uri)
                        }
                    }
                    try {
                        activity.startActivityForResult(intent, 43)
                        val guideIntent = Intent(activity, DataDocumentGuideDialogActivity::class.java)
                        guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(guideIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }

                    dialog.dismissSafely(activity)
                }
            }
            21 -> (target as SelmeMexAnimActivity).finish()
            22 -> {
                val dialog = target as ScanJunkActivity.AllFilesAccessDialog
                dialog.dismissSafely(dialog.activity)
            }
            23 -> {
                (target as AppLicenseUpgradeActivity).startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                )
            }
            24 -> {
                val dialog = target as AppDialogs.FailedDialogFragment
                val activity = dialog.activity

                if (activity != null) {
                    dialog.dismissSafely(activity)
                }
            }
            25 -> {
                val dialog = target as AppDialogs.RequestAllFileAccessPermissionDialogFragment

                val activity = dialog.activity
                if (activity != null) {
                    val packageUri = Uri.parse("package:${dialog.packageName}")

                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri)
                    dialog.startActivityForResult(intent, 20230920)
                    dialog.dismissSafely(activity)
                }

            }
            26 -> (target as NotificationSettingActivity).finish()
            27 -> {
                val sideMessageView = target as NotificationSideMessageView
                if (sideMessageView.callback != null) {
                    sideMessageView.stopAnimation()
                    (sideMessageView.callback as SideMessageView.ActionListener).onClose()
                }
            }
            28 -> (target as TelsaRaMainActivity).finish()
            else -> { // Default case (action == 29 or any other value)
                val toggleButton = target as ThinkToggleButton
                val shouldToggleOn = toggleButton.checked

                if (shouldToggleOn) {
                    toggleButton.setToggledOff(true)
                } else {
                    toggleButton.setToggledOn(true)
                }
            }
        }
    }
}
