/*
 * Developer screen listing permission and settings shortcuts and reporting the outcome of the
 * screens they open. onCreate builds rows with ids 105 to 112, each wired to one shared
 * MultiActionCallback. Rows 109 and 110 appear only on Android 11 and later, and row 112 only on
 * Android 12 and later. onActivityResult turns returns for request codes 101 and 102 into toasts,
 * and ignores other codes.
 */
package fancy.lib.main.ui.activity.developer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import app.permission.ui.BaseActivity;

import app.callback.MultiActionCallback;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import permission.PermissionHelper;

import titlebar.TitleBackListener;

public class PermissionsDeveloperActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * One callback instance, given this activity, serves every row.
	 */
	public final MultiActionCallback itemClickListener = new MultiActionCallback(this, 26);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 101 relies on the result code: RESULT_OK (-1) shows OK, any other value shows
		// Failed.
		if (requestCode == 101) {
			if (resultCode == -1) {
				Toast.makeText(this, "OK", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 102) {
			// Code 102 ignores the result code and checks the granted state again through
			// PermissionHelper.
			boolean isOpen = PermissionHelper.isGranted(this);
			Toast.makeText(this, isOpen ? "Success" : "Failed", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_simple_developer);

		TitleBar.Configure configure = ((TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar)).getConfigure();
		configure.setTitle("Permissions");
		configure.setBackClickListener(new TitleBackListener(this, 1));
		configure.apply();

		// Rows appear in insertion order, so on older releases the rows after a skipped one move
		// up.
		ArrayList<ThinkItem> linkedList = new ArrayList<>();

		// float window
		InfoItem floatingWindowItem = new InfoItem(this, 105, "Floating Window");
		floatingWindowItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(floatingWindowItem);

		// all usage access
		InfoItem drawOverAppItem = new InfoItem(this, 106, "All Usage Access");
		drawOverAppItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(drawOverAppItem);

		// usage stats
		InfoItem usageStatsItem = new InfoItem(this, 107, "Usage Access");
		usageStatsItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(usageStatsItem);

		// notification service
		InfoItem notificationServiceItem = new InfoItem(this, 108, "Notification Access");
		notificationServiceItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(notificationServiceItem);

		// management of all files
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			InfoItem manageAllFilesItem = new InfoItem(this, 109, "Manage All Files Access");
			manageAllFilesItem.setThinkItemClickListener(itemClickListener);
			linkedList.add(manageAllFilesItem);
		}

		// clear app cache
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			InfoItem clearAppCacheItem = new InfoItem(this, 110, "Clear App Cache");
			clearAppCacheItem.setThinkItemClickListener(itemClickListener);
			linkedList.add(clearAppCacheItem);
		}

		// ignore battery optimization
		InfoItem ignoreBatteryItem = new InfoItem(this, 111, "Ignore Battery Optimization");
		ignoreBatteryItem.setThinkItemClickListener(itemClickListener);
		linkedList.add(ignoreBatteryItem);

		// exact alarm
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			InfoItem exactAlarmItem = new InfoItem(this, 112, "Exact Alarm");
			exactAlarmItem.setThinkItemClickListener(itemClickListener);
			linkedList.add(exactAlarmItem);
		}

		((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(linkedList));
	}
}
