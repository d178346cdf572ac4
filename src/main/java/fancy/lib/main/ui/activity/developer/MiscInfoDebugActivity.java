/*
 * Shows a developer screen listing build, device, channel, identifier and WebView details, and
 * lets a tester change a few stored values. onCreate sets up the title bar and calls
 * populateInfoList. That method rebuilds every row, installs a fresh adapter, then starts a job on
 * AsyncTask plus the lookups for the push token and the Firebase installation id. One shared click
 * listener branches on each row's item id: it flips or clears the stored channel, copies
 * identifiers to the clipboard, or opens one of the two nested dialog fragments. The values this
 * class reads and writes directly live in the private "main" preferences file, and channel changes
 * call populateInfoList again so the list reflects them.
 */
package fancy.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.datastore.preferences.protobuf.u_2;

import format.RangeFormatter;

import app.permission.ui.BaseActivity;

import app.core.ChannelIds;

import app.handlers.ActionClickListener2;

import compat.ColorUtils;

import checks.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import completion.InstallationIdListener;

import app.ui2.DialogClickHandler;

import app.debugdialog.VersionDialogShowListener;

import executors.TokenFetchRunnable;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import core.CoreApp;

import installations.InstallationsApi;
import installations.InstallationsService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import listeners.PushTokenListener;

import items.InfoItem;
import listitems.KeyValueItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import logging.Logger2;

import mvp.BasePresenter;

import utils.ScreenUtils;

import app.core2.TaskDispatcher;

import strings.StringUtils;

import tokens.TokenProvider;

import webview.WebViewHelper;

import android.webkit.WebView;

/**
 * Keeps the row objects that must stay reachable after populateInfoList returns, and the
 * identifier strings that the copy actions read.
 */
public class MiscInfoDebugActivity extends BaseActivity<BasePresenter> {
	public static final Logger2 logger = new Logger2("MiscInfoDebugActivity");
	/**
	 * Copied by row 8 when non-empty; a null or empty value leads only to the not-found toast.
	 */
	public String firebaseInstallationId;
	public String advertisingId;
	public String pushInstanceToken;
	public InfoItem advertisingIdItem;
	public InfoItem firebaseInstallationIdItem;
	public InfoItem pushInstanceTokenItem;
	public InfoItem screenSizeItem;
	/**
	 * Single listener shared by every tappable row; it branches on the item id passed to each
	 * row's constructor, so a new tappable row needs both a distinct id and a branch here.
	 */
	public final ThinkItem.ThinkItemClickListener itemClickListener = new ThinkItem.ThinkItemClickListener() {
		@Override
		public final void onItemClick(int position, int itemId) {
			// Launch count row: opens the reset-or-increase dialog with the activity's fragment
			// manager under a fixed tag.
			if (itemId == 1) {
				new LaunchCountDialogFragment().show(getSupportFragmentManager(), "LaunchCountDialogFragment");
			} else if (itemId == 2) {
				// switch between the two channels
				int newChannel = ChannelIds.getChannelId(getApplicationContext()) != 2 ? 2 : 1;
				// channel_id receives this converted value, while the promotion source below is
				// named from the unconverted channel number.
				int newChannelId = u_2.a(newChannel);
				// apply() writes asynchronously, but the in-memory values
				// are already updated when populateInfoList re-reads them.
				SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor;
				// A null preferences object or editor skips the write silently; the same guard
				// repeats for every write in this class.
				if (preferences == null) {
					editor = null;
				} else {
					editor = preferences.edit();
				}
				if (editor != null) {
					editor.putInt("channel_id", newChannelId);
					editor.apply();
				}
				// Keeps promotion_source in step with the new channel so the Promotion Source row
				// agrees after the refresh.
				String promotionSource = StringUtils.toChannelName(newChannel);
				preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
				if (preferences == null) {
					editor = null;
				} else {
					editor = preferences.edit();
				}
				if (editor != null) {
					editor.putString("promotion_source", promotionSource);
					editor.apply();
				}
				// Rebuilds the whole list so the channel and promotion rows re-read the new
				// values; this also restarts the background lookups.
				populateInfoList();
			} else if (itemId == 3) {
				// Build channel row: stores 0 as the channel id and leaves promotion_source as it
				// was.
				SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = null;
				if (preferences != null) {
					editor = preferences.edit();
				}
				if (editor != null) {
					editor.putInt("channel_id", 0);
					editor.apply();
				}
				populateInfoList();
			} else {
				// Holds the version code for row 11; it stays 0 when preferences are missing or
				// the key was never written. Ids with no branch here, such as 9, do nothing when
				// tapped.
				int integer = 0;
				if (itemId == 7) {
					// Copy rows 7, 8 and 10 follow one pattern: a null or empty value only shows a
					// not-found toast, otherwise the string goes to the clipboard as plain text
					// with no label.
					if (!TextUtils.isEmpty(MiscInfoDebugActivity.this.advertisingId)) {
						((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, MiscInfoDebugActivity.this.advertisingId));
						Toast.makeText(MiscInfoDebugActivity.this, "Copied", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MiscInfoDebugActivity.this, "GAID is not found", Toast.LENGTH_SHORT).show();
					}
				} else if (itemId == 8) {
					if (!TextUtils.isEmpty(MiscInfoDebugActivity.this.firebaseInstallationId)) {
						((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, MiscInfoDebugActivity.this.firebaseInstallationId));
						Toast.makeText(MiscInfoDebugActivity.this, "Copied", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MiscInfoDebugActivity.this, "Firebase Installation Id is not found", Toast.LENGTH_SHORT).show();
					}
				} else if (itemId == 10) {
					if (!TextUtils.isEmpty(MiscInfoDebugActivity.this.pushInstanceToken)) {
						((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, MiscInfoDebugActivity.this.pushInstanceToken));
						Toast.makeText(MiscInfoDebugActivity.this, "Copied", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MiscInfoDebugActivity.this, "PushInstanceToken is not found", Toast.LENGTH_SHORT).show();
					}
				} else if (itemId == 11) {
					SharedPreferences preferences2 = getSharedPreferences("main", Context.MODE_PRIVATE);
					if (preferences2 != null) {
						integer = preferences2.getInt("fresh_install_version_code", 0);
					}
					// The stored int is widened to a long because the dialog reads it back with
					// getLong under the same key.
					UpdateVersionCodeDialogFragment fragment = new UpdateVersionCodeDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putLong("version_code", (long) integer);
					fragment.setArguments(bundle);
					fragment.show(MiscInfoDebugActivity.this, "UpdateVersionCodeDialogFragment");
				}
			}
		}
	};

	/**
	 * Builds the full row list from scratch on each call; callers are onCreate and the two channel
	 * branches. Rows are added in display order, the adapter is replaced in one step, and only
	 * then do the token and installation-id requests start, so the list appears before they
	 * finish.
	 */
	public final void populateInfoList() {
		LinkedList<ThinkItem> linkedList = new LinkedList<>();

		// build type
		KeyValueItem buildInfoItem = new KeyValueItem(this, "Build Type", RangeFormatter.isDebugBuild() ? "Debug" : "Release");
		linkedList.add(buildInfoItem);

		// android id
		InfoItem androidIdItem = new InfoItem(this, 0, "Android Id");
		androidIdItem.setValue(Settings.Secure.getString(getContentResolver(), "android_id"));
		linkedList.add(androidIdItem);

		// app launch times
		InfoItem appLaunchTimesItem = new InfoItem(this, 1, "Launch Count");
		SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
		int launchTimes = 0;
		if (preferences != null) {
			// Missing preferences and a missing key both show 0.
			launchTimes = preferences.getInt("launch_times", 0);
		}
		appLaunchTimesItem.setValue(String.valueOf(launchTimes));
		// Attaching the shared listener makes this row tappable; rows created with id 0 get no
		// listener and are display only.
		appLaunchTimesItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(appLaunchTimesItem);

		// version code of fresh installing
		InfoItem freshInstallVersionCodeItem = new InfoItem(this, 11, "Fresh Install Version Code");
		preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
		int versionCode = 0;
		if (preferences != null) {
			versionCode = preferences.getInt("fresh_install_version_code", 0);
		}
		freshInstallVersionCodeItem.setValue(String.valueOf(versionCode));
		freshInstallVersionCodeItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(freshInstallVersionCodeItem);

		InfoItem channelInfoItem = new InfoItem(this, 2, "Initial Channel");
		// The name comes from the current id returned by ChannelIds, so a channel just switched
		// shows here after the rebuild.
		channelInfoItem.setValue(StringUtils.toChannelName(ChannelIds.getChannelId(this)));
		channelInfoItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(channelInfoItem);

		InfoItem buildChannelInfoItem = new InfoItem(this, 3, "Build Channel");
		// This row's text is fixed; tapping it still resets the stored channel id to 0.
		buildChannelInfoItem.setValue("Global");
		buildChannelInfoItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(buildChannelInfoItem);

		// advertising id
		advertisingIdItem = new InfoItem(this, 7, "Google Advertising Id");
		// No value is set here; the row is kept in a field so it can be filled in after this
		// method returns.
		advertisingIdItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(advertisingIdItem);
		// AsyncTask.execute queues TaskDispatcher, given this activity, on the serial background
		// executor, so it runs off the main thread.
		AsyncTask.execute(new TaskDispatcher(this, 12));
		// firebase installation id
		InfoItem firebaseInstallationId = new InfoItem(this, 8, "Firebase Installation Id");
		firebaseInstallationId.setThinkItemClickListener(itemClickListener);
		linkedList.add(firebaseInstallationId);
		// Kept in a field for later update, like the advertising id row.
		firebaseInstallationIdItem = firebaseInstallationId;
		// push instance token
		InfoItem pushInstanceTokenItem = new InfoItem(this, 10, "Push Instance Token");
		pushInstanceTokenItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(pushInstanceTokenItem);
		// Assigned to the field after the local is added to the list, so the field and the list
		// hold the same row.
		this.pushInstanceTokenItem = pushInstanceTokenItem;

		// installer package name
		InfoItem installerPackageNameItem = new InfoItem(this, 9, "App Installer");
		String installerPackageName = this.getPackageManager().getInstallerPackageName(this.getPackageName());

		// Logs the raw installer name, including null, before the fallback text is applied.
		logger.debug("app installer: " + installerPackageName);
		// The platform reports no installer for apps installed without a store, in which case the
		// row reads unknown.
		installerPackageNameItem.setValue(installerPackageName != null ? installerPackageName : "unknown");
		installerPackageNameItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(installerPackageNameItem);

		// promotion source
		InfoItem promotionSourceItem = new InfoItem(this, 41, "Promotion Source");
		preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
		// The value is null when no source was ever saved, and it is passed to the row unchanged.
		String promotionSource = preferences == null ? null : preferences.getString("promotion_source", null);
		promotionSourceItem.setValue(promotionSource);
		linkedList.add(promotionSourceItem);

		// screen size
		InfoItem screenSizeItem = new InfoItem(this, 0, "Screen Size");
		Point screenSize = ScreenUtils.getScreenSize(this);
		Point screenSizeWithoutNavigationBar = ScreenUtils.getScreenSize(this);
		// Converts pixels to dp by dividing by the system display density; e.g. 1080 x 2400 px at
		// density 2.75 gives 392.7 x 872.7 dp. Locale.US keeps the decimal separator a dot in
		// every locale.
		float widthDp = (float) screenSizeWithoutNavigationBar.x / Resources.getSystem().getDisplayMetrics().density;
		float heightDp = (float) screenSizeWithoutNavigationBar.y / Resources.getSystem().getDisplayMetrics().density;
		screenSizeItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f", new Object[]{screenSize.x, screenSize.y, widthDp, heightDp}));
		linkedList.add(screenSizeItem);
		// Kept so onConfigurationChanged can rewrite the size text after rotation or resize.
		this.screenSizeItem = screenSizeItem;

		// manufacturer
		InfoItem manufacturerItem = new InfoItem(this, 0, "Manufacture");
		manufacturerItem.setValue(Build.MANUFACTURER);
		linkedList.add(manufacturerItem);

		// brand
		InfoItem brandItem = new InfoItem(this, 0, "Brand");
		brandItem.setValue(Build.BRAND);
		linkedList.add(brandItem);

		// standby bucket
		InfoItem standbyBucketItem = new InfoItem(this, 0, "Standby Bucket");
		// Maps the bucket number from ScreenUtils to a label; any value outside the seven listed
		// cases shows Unknown.
		int standbyBucket = ScreenUtils.getStandbyBucket(this);
		String bucketStr;
		switch (standbyBucket) {
			case 5:
				bucketStr = "Expended";
				break;
			case 10:
				bucketStr = "Active";
				break;
			case 20:
				bucketStr = "WorkingSet";
				break;
			case 30:
				bucketStr = "Frequent";
				break;
			case 40:
				bucketStr = "Rare";
				break;
			case 45:
				bucketStr = "Restricted";
				break;
			case 50:
				bucketStr = "Never";
				break;
			default:
				bucketStr = "Unknown";
		}
		standbyBucketItem.setValue(bucketStr);
		linkedList.add(standbyBucketItem);

		// web view version
		PackageInfo webViewPackageInfo;
		// API 26 and later use the public WebView call; earlier releases try WebViewHelper, and
		// its reflection failures are caught, leaving the info null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			webViewPackageInfo = WebView.getCurrentWebViewPackage();
		} else {
			webViewPackageInfo = null;
			try {
				webViewPackageInfo = WebViewHelper.getLoadedWebViewPackage();
			} catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
				// the loaded WebView package is not available
			}
		}
		// Second attempt for either branch: asks WebViewUpdateService by reflection for the
		// package name, then loads its PackageInfo; any failure keeps the info null and the row
		// shows Unknown.
		if (webViewPackageInfo == null) {
			// fall back to the package name reported by the WebView update service
			try {
				String webViewPackageName = (String) Class.forName("android.webkit.WebViewUpdateService")
						.getMethod("getCurrentWebViewPackageName").invoke(null);
				if (webViewPackageName != null) {
					PackageManager packageManager = getPackageManager();
					webViewPackageInfo = packageManager.getPackageInfo(webViewPackageName, 0);
				}
			} catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException
					| PackageManager.NameNotFoundException e) {
				// the WebView package could not be resolved
			}
		}
		InfoItem webVersionItem = new InfoItem(this, 0, "WebView Version");
		// Shows the version name followed by the version code in parentheses.
		webVersionItem.setValue(webViewPackageInfo != null ?
				StringUtils.joinParts(new StringBuilder().append(webViewPackageInfo.versionName).append(" ("),
						webViewPackageInfo.versionCode, ")") : "Unknown");
		linkedList.add(webVersionItem);

		ThinkList thinkList = (ThinkList) findViewById(R.id.tlv_infos);
		// Setting a new adapter discards the rows built by any earlier call.
		thinkList.setAdapter(new ThinkListAdapter(linkedList));

		// fetch push instance token
		FirebaseMessaging messaging = FirebaseMessaging.getInstance();
		// Uses the provider's token task when one is present. Otherwise a TaskCompletionSource is
		// handed to a TokenFetchRunnable queued with messaging.h.execute, and the source's task is
		// used instead. Both paths end with one Task carrying PushTokenListener.
		TokenProvider tokenProvider = messaging.b;
		Task task;
		if (tokenProvider != null) {
			task = tokenProvider.getTokenTask();
		} else {
			TaskCompletionSource source = new TaskCompletionSource<>();
			TokenFetchRunnable tokenFetchRunnable = new TokenFetchRunnable(16, messaging, source);
			messaging.h.execute(tokenFetchRunnable);
			task = source.getTask();
		}
		task.addOnCompleteListener(new PushTokenListener(this, 1));

		// fetch firebase installation id
		CoreApp coreApp = CoreApp.getInstance();
		// Requests the id from the installations service obtained through CoreApp;
		// InstallationIdListener gets this activity and runs when the task completes.
		Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
		((InstallationsService) coreApp.get(InstallationsApi.class)).getId().addOnCompleteListener(new InstallationIdListener(this, 1));
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// setContentView must come before populateInfoList, which finds tlv_infos in this layout.
		setContentView(R.layout.activity_misc_info_debug);

		TitleBar titleBar = (TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
		TitleBar.Configure configure = titleBar.getConfigure();
		configure.setTitle("Misc Info");
		configure.setBackClickListener(new ActionClickListener2(this, 19));
		configure.apply();

		populateInfoList();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		if (screenSizeItem != null) {
			Point screenSize = ScreenUtils.getScreenSize(this);
			Point screenSizeWithoutNavigationBar = ScreenUtils.getScreenSize(this);
			float widthDp = (float) screenSizeWithoutNavigationBar.x / Resources.getSystem().getDisplayMetrics().density;
			float heightDp = (float) screenSizeWithoutNavigationBar.y / Resources.getSystem().getDisplayMetrics().density;
			screenSizeItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f", new Object[]{screenSize.x, screenSize.y, widthDp, heightDp}));
		}
	}

	/**
	 * Two-choice dialog for the launch count row; DialogClickHandler receives each click along
	 * with this fragment, and the list order fixes each choice's position.
	 */
	public static class LaunchCountDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<MiscInfoDebugActivity> {
		public static final int DEFAULT_VALUE = 0;

		@Override
		public Dialog onCreateDialog(Bundle bundle) {
			ArrayList<ThinkDialogFragment.ListItem> dialogItems = new ArrayList<>();
			dialogItems.add(new ThinkDialogFragment.ListItem("Reset to 0"));
			dialogItems.add(new ThinkDialogFragment.ListItem("Increase"));
			ThinkDialogFragment.ThinkDialogBuilder thinkDialogBuilder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
			thinkDialogBuilder.title = "Launch Count";
			DialogClickHandler dialogClickHandler = new DialogClickHandler(this, 5);
			thinkDialogBuilder.listItems = dialogItems;
			thinkDialogBuilder.listItemClickListener = dialogClickHandler;
			return thinkDialogBuilder.create();
		}
	}

	/**
	 * Numeric entry dialog for row 11; it expects an arguments Bundle holding version_code, which
	 * the row's click branch supplies.
	 */
	public static class UpdateVersionCodeDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<MiscInfoDebugActivity> {
		public static final int DEFAULT_VALUE = 0;

		@Override
		public Dialog onCreateDialog(Bundle bundle) {
			// getArguments must be non-null; a bundle without the key yields 0.
			long versionCode = getArguments().getLong("version_code");
			// create EditText
			MaterialEditText editText = new MaterialEditText(getActivity());
			editText.setMetTextColor(ColorUtils.getColor(getActivity(), R.color.th_dialog_content_text));
			editText.setFloatingLabel(2);
			editText.setHint("Version Code");
			editText.setText(String.valueOf(versionCode));
			editText.setFloatingLabelText(null);
			editText.setSingleLine(true);
			// Full width and wrap height, with the dialog's standard content padding on every
			// side.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
			layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
					getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
					getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
					getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
			editText.setLayoutParams(layoutParams);
			// Input type 2 is the numeric class, so the keyboard offers digits.
			editText.setInputType(2);
			// create dialog
			ThinkDialogFragment.ThinkDialogBuilder thinkDialogBuilder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
			thinkDialogBuilder.title = "Update Version Code";
			thinkDialogBuilder.customView = editText;
			// The positive button gets no click listener of its own here.
			thinkDialogBuilder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, null, true);
			androidx.appcompat.app.AlertDialog alertDialog = thinkDialogBuilder.create();
			// The show listener receives the dialog, the text field and this fragment, and runs
			// each time the dialog is shown.
			alertDialog.setOnShowListener(new VersionDialogShowListener(alertDialog, editText, this));
			return alertDialog;
		}
	}
}
