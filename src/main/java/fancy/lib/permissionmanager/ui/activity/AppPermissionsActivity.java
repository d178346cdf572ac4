/*
 * Shows one app's permissions. start passes the app name and package as extras. onCreate wires the
 * header, icon, list with sticky headers, settings button and a hidden filter menu item, and
 * onStart asks the presenter to load permissions for the package. The presenter answers through
 * showPermissions, which sets the summary text, fills the adapter, re-applies the current filter
 * and reveals the filter item. Calls to finish go through an interstitial ad, and the activity
 * finishes whether the ad closes or fails to show.
 */
package fancy.lib.permissionmanager.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui2.AppPermissionAdapter;

import ads.InterstitialAdHelper;

import ads.AdType;

import app.permission.ui.BaseActivity;

import callbacks.ActivityCallbacks;

import app.telsara.MultiPurposeClickListener;

import com.velvotra.core.AdsManager;
import com.bumptech.glide.Glide;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import ou.AppPermissionsContract;
import ou.AppPermissionsView;

import app.dialog.DialogClickListener;

import fancy.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ActionClickListener2;

import images.PackageIconModel;

import java.util.ArrayList;
import java.util.List;

import mvp.PresenterBinding;

import stickyheader.StickyHeaderHelper;

@PresenterBinding(AppPermissionsPresenter.class)
public class AppPermissionsActivity extends BaseActivity<AppPermissionsContract> implements AppPermissionsView, ActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    public AppPermissionAdapter adapter;
    public String appName;
    public TitleBar.MenuItem2 filterItem;
    /**
     * Status filter applied after each load: showPermissions handles 0 as all and 1 as granted
     * only, and leaves the full list in place for any other value.
     */
    public int filterMode = 0;
    public RecyclerView permissionsList;
    public String packageName;
    public TitleBar titleBar;

    /**
     * appName is the app name shown in the header. packageName is the package whose icon and permissions are
     * loaded.
     */
    public static void start(Context context, String appName, String packageName) {
        Intent intent = new Intent(context, AppPermissionsActivity.class);
        intent.putExtra("app_name", appName);
        intent.putExtra("package_name", packageName);
        context.startActivity(intent);
    }

    @Override
    public final void showPermissions(int i, List list) {
        TextView textView = (TextView) findViewById(R.id.tv_comment);
        // Zero permissions gets its own sentence; otherwise the plural resource picks its form
        // from i and formats i into it, e.g. i = 3 selects the plural form for 3.
        if (i == 0) {
            textView.setText(getResources().getString(R.string.text_permission_detail_comment_no));
        } else {
            textView.setText(getResources().getQuantityString(R.plurals.text_permission_detail_comment, i, Integer.valueOf(i)));
        }
        // Setting the groups, assigning the group list and clearing cachedGroups makes the new
        // result fully replace any earlier one before the filter is re-applied.
        this.adapter.setGroups(list, true);
        this.adapter.groups = list;
        this.adapter.cachedGroups.clear();
        this.adapter.notifyDataSetChanged();
        // Re-apply the current status filter: 0 shows all, 1 only granted
        int i2 = this.filterMode;
        if (i2 == 0) {
            AppPermissionAdapter appPermissionAdapter = this.adapter;
            // Mode 0 resets the adapter to the full group list stored just above.
            appPermissionAdapter.setGroups(appPermissionAdapter.groups, true);
            appPermissionAdapter.notifyDataSetChanged();
        } else if (i2 == 1) {
            this.adapter.showGrantedPermissions();
        }
        // The filter item becomes visible only once data has arrived; refresh redraws the title
        // bar so the change shows.
        this.filterItem.visible = true;
        this.titleBar.refresh();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * In both callbacks finishActivity does the real finish, so the screen closes even when no ad
     * can be shown.
     */
    @Override
    public final void finish() {
        InterstitialAdHelper.showInterstitialAd(this, "I_PermissionManagerByApp", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) {
                AppPermissionsActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailedToShow(Activity activity, String str) {
                AppPermissionsActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_permissions);
        // Uses the same interstitial slot name as the exit ad in finish.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_PermissionManagerByApp");
        this.appName = getIntent().getStringExtra("app_name");
        // packageName drives both the icon load below and the permission load in onStart.
        this.packageName = getIntent().getStringExtra("package_name");
        this.adapter = new AppPermissionAdapter(this);
        ((TextView) findViewById(R.id.tv_app_name)).setText(this.appName);
        Glide.with(this).load(new PackageIconModel(this.packageName)).into((ImageView) findViewById(R.id.iv_logo));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_permissions);
        this.permissionsList = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.permissionsList.setAdapter(this.adapter);
        AppPermissionAdapter appPermissionAdapter = this.adapter;
        // The helper is given the list and the adapter that fills it, so it is built after the
        // adapter is set on the list.
        new StickyHeaderHelper<>((ViewGroup) findViewById(R.id.v_sticky_header_container), this.permissionsList, appPermissionAdapter).attach();
        findViewById(R.id.btn_setting).setOnClickListener(new ActionClickListener2(this, 24));
        TitleBar titleBar2 = (TitleBar) findViewById(R.id.title_bar);
        this.titleBar = titleBar2;
        ArrayList<TitleBar.MenuItem2> arrayList = new ArrayList<>();
        TitleBar.MenuItem2 menuItem2 = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_filter), new TitleBar.TextHolder(R.string.selection), new androidx.core.app.c_2(this, 28));
        this.filterItem = menuItem2;
        // The filter button stays hidden until the permissions are loaded
        menuItem2.visible = false;
        arrayList.add(menuItem2);
        TitleBar.Configure configure = this.titleBar.getConfigure();
        configure.setTitle(getString(R.string.title_permission_manager));
        // The menu list is assigned before configure.apply(), which runs last once the title,
        // items and mode are set.
        this.titleBar.menuItems = arrayList;
        configure.setMode(1);
        configure.setBackClickListener(new MultiPurposeClickListener(this, 1));
        configure.apply();
    }

    @Override
    public final void onStart() {
        // onStart runs each time the activity becomes visible again, so permissions are reloaded
        // when the user returns from another screen.
        super.onStart();
        ((AppPermissionsContract) presenterHolder.getPresenter()).loadPermissions(this.packageName);
    }

    public static class PermissionStatusDialog extends ThinkDialogFragment.ActivityDialogFragment<AppPermissionsActivity> {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // Items are listed as all, then granted, so their positions 0 and 1 line up with the
            // filterMode values showPermissions handles.
            String[] strArr = {getString(R.string.all), getString(R.string.desc_granted_permissions)};
            ThinkDialogFragment.ThinkDialogBuilder thinkDialogBuilder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            thinkDialogBuilder.setTitle(R.string.title_permission_status);
            thinkDialogBuilder.setItems(strArr, new DialogClickListener(this, 8));
            return thinkDialogBuilder.create();
        }
    }
}
