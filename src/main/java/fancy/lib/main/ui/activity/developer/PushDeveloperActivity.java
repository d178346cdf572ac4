/*
 * Developer screen with a single switch for subscription to the push topic "test". onCreate shows
 * the saved choice, which defaults to on for debug builds and off otherwise. Flipping the switch
 * saves the new state in the private "main" preferences and then subscribes or unsubscribes
 * through TopicSubscriber.
 */
package fancy.lib.main.ui.activity.developer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import format.RangeFormatter;

import app.permission.ui.BaseActivity;

import app.handlers.ActionClickListener;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import listitems.ThinkListAdapter;

import mvp.BasePresenter;

import topics.TopicSubscriber;

public class PushDeveloperActivity extends BaseActivity<BasePresenter> {
	public static final int DEFAULT_VALUE = 0;
	public final TextToggleItemView.ToggleClickListener toggleListener = new TextToggleItemView.ToggleClickListener() {
		@Override
		public final boolean onToggleRequested(int position, boolean checked) {
			// All toggle requests are accepted.
			return true;
		}

		@Override
		public final void onToggleChanged(int position, boolean checked) {
			// Position 100 matches the id given to the row in onCreate; other positions are
			// ignored.
			if (position == 100) {
				Context context = PushDeveloperActivity.this;
				SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor;
				if (preferences == null) {
					editor = null;
				} else {
					editor = preferences.edit();
				}
				if (editor != null) {
					editor.putBoolean("subscribe_to_push_topic_test", checked);
					editor.apply();
				}
				// The topic call runs even when the preference could not be written.
				if (checked) {
					TopicSubscriber.getInstance(context).subscribe("test");
				} else {
					TopicSubscriber.getInstance(context).unsubscribe("test");
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_simple_developer);

		TitleBar.Configure configure = ((TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar)).getConfigure();
		configure.setTitle("Push");
		configure.setBackClickListener(new ActionClickListener(this, 23));
		configure.apply();
		ArrayList list = new ArrayList<>();
		boolean isDebugBuild = RangeFormatter.isDebugBuild();
		SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
		// With no saved value the switch follows the build type, e.g. on in a debug build; this
		// screen calls TopicSubscriber only when the switch is flipped, not when it is first
		// shown.
		boolean subscribe = preferences != null ? preferences.getBoolean("subscribe_to_push_topic_test", isDebugBuild) : isDebugBuild;
		TextToggleItemView textToggleItemView = new TextToggleItemView(this, 100, "Subscribe to Topic Test", subscribe);
		textToggleItemView.setToggleButtonClickListener(toggleListener);
		list.add(textToggleItemView);
		((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(list));
	}
}
