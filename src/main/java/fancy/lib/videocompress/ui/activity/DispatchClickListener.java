/*
 * One click listener shared by several screens. action picks the branch, and target is cast to the
 * type that branch needs, so a target of the wrong type throws ClassCastException on click. The
 * branches dismiss the reward dialog, select a cleaner item through the presenter, run a pin
 * action, open the system Wi‑Fi settings, close the white-list screen, start the home rocket
 * animation, or post a home action. Any other action forwards target and view.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import cleanercontract.MelmeRelPresenterApi;
import cleanermodel.CleanerItem;
import fancy.lib.melmerel.ui.activity.MelmeRelMainActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import fancy.optimizer.ui.view.FeaturesGridView;
import home.HomeFragment;
import home.FeatureGridListener;
import home.HomeFragmentHolder;
import whatsappadapter.CleanerItemAdapter;
import app.widget.ActionRunnable;

import java.util.HashMap;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Only 0 to 6 have their own branch; every other value, including negative ones, takes the
     * default branch.
     */
    public final int action;
    public final Object target;

    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((VideoCompressMainActivity) target).rewardDialog.dismiss();
                break;
            case 1:
                CleanerItemAdapter.ItemViewHolder holder = (CleanerItemAdapter.ItemViewHolder) target;
                // outer is the adapter that owns this holder, and its listener and items list are
                // read at click time rather than at bind time.
                CleanerItemAdapter itemAdapter = holder.outer;
                CleanerItemAdapter.Listener listener = itemAdapter.listener;
                // getBindingAdapterPosition returns NO_POSITION (-1) while the holder is not bound
                // to an item.
                int position = holder.getBindingAdapterPosition();
                // With no listener set or no bound position, the click does nothing. A null item is ignored too.
                if (listener != null && position >= 0) {
                    CleanerItem item = itemAdapter.items.get(position);
                    MelmeRelMainActivity.ItemListener cleanerListener = (MelmeRelMainActivity.ItemListener) listener;
                    if (item != null) {
                        ((MelmeRelPresenterApi) cleanerListener.outer.presenterHolder.getPresenter()).selectItem(item);
                    }
                }
                break;
            case 2:
                WidgetFunctionActivity widgetActivity = (WidgetFunctionActivity) target;
                widgetActivity.runIfPinSupported(new ActionRunnable(widgetActivity, 0));
                break;
            case 3:
                ((WifiSecurityMainActivity) target).startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 4:
                WifiSecurityWhiteListActivity activity = (WifiSecurityWhiteListActivity) target;
                activity.finish();
                break;
            case 5:
                HomeFragment homeFragment = (HomeFragment) target;
                Analytics analytics = Analytics.getInstance();
                // The event is sent with part=button before the animation starts.
                HashMap params = new HashMap<>();
                params.put("part", "button");
                analytics.sendEvent("CLK_HomePage_PrimaryButton", params);
                homeFragment.launchRocketAnimation();
                break;
            case 6:
                FeatureGridListener gridListener = (FeatureGridListener) ((FeaturesGridView) target).listener;
                Analytics.getInstance().sendEvent("click_slide_in_main", null);
                // Posting to the fragment's view makes this run on a later message-loop pass rather than
                // inside this click.
                gridListener.fragment.getView().post(new ActionRunnable(new HomeFragmentHolder(gridListener.fragment), 1));
                break;
            default:
                // The default branch needs target to be the class named in the cast.
                io.bidmachine.rendering.internal.view.privacy.b_2.c((io.bidmachine.rendering.internal.view.privacy.b_2) target,
                        view);
        }
    }
}
