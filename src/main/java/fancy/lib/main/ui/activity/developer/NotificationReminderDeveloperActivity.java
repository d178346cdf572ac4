/*
 * Developer screen with one switch for the always_notify_remind flag. onCreate reads the flag from
 * the private "main" preferences, defaulting to false, and builds a single toggle row with id 1.
 * The toggle listener writes the new state back whenever that row changes.
 */
package fancy.lib.main.ui.activity.developer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.permission.ui.BaseActivity;

import app.handlers.ActionClickListener2;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import listitems.ThinkListAdapter;

public class NotificationReminderDeveloperActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	public final TextToggleItemView.ToggleClickListener toggleListener = new TextToggleItemView.ToggleClickListener() {
		@Override
		public final boolean onToggleRequested(int position, boolean checked) {
			// Every toggle request is accepted, so the switch always flips.
			return true;
		}

		@Override
		public final void onToggleChanged(int position, boolean checked) {
			// Only the row with id 1 is handled; apply writes in the background, and the write is
			// skipped when preferences or the editor are null.
			if (position == 1) {
				SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor;
				if (preferences == null) {
					editor = null;
				} else {
					editor = preferences.edit();
				}
				if (editor != null) {
					editor.putBoolean("always_notify_remind", checked);
					editor.apply();
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_simple_developer);

		TitleBar.Configure configure = ((TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar)).getConfigure();
		configure.setTitle("Notification Reminder");
		configure.setBackClickListener(new ActionClickListener2(this, 20));
		configure.apply();
		ArrayList list = new ArrayList<>();

		// always remind
		SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
		// Missing preferences and a missing key both start the switch off.
		boolean alwaysRemind = preferences != null ? preferences.getBoolean("always_notify_remind", false) : false;
		TextToggleItemView textToggleItemView = new TextToggleItemView(this, 1, "Always Remind", alwaysRemind);
		textToggleItemView.setToggleButtonClickListener(toggleListener);
		list.add(textToggleItemView);
		((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(list));
	}
}
