/*
 * Shows one break-in alert full screen: the captured photo in a zoomable PhotoView, the locked
 * app's icon, the alert time and a description naming the app. All data comes from the launching
 * intent's "time", "photo_path" and "package_name" extras. The package name is wrapped in an
 * AppInfo, which supplies both the label used in the description and the icon image. The back
 * button and taps on the photo are handed to separate listener classes that receive this activity.
 */
package fancy.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import model.AppInfo;
import app.applock.listener.BreakInAlertDetailCloseListener;
import app.applock.listener.BreakInAlertDetailToggleListener;
import format.JunkSizeFormatter;
import compat.ColorUtils;
import com.bumptech.glide.Glide;
import common.image.ImageLoader;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class BreakInAlertDetailActivity extends AppLockBaseActivity {

    public RelativeLayout intruderInfoLayout;
    public boolean showInfoOnStart = true;
    public boolean isZoomedIn = false;
    public long alertTime;
    public String photoPath;
    public String packageName;
    public TitleBar titleBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_break_in_alert_detail);

        Intent intent = getIntent();
        // A missing "time" extra gives 0, and missing path or package extras give null; the later
        // calls receive these values unchanged.
        alertTime = intent.getLongExtra("time", 0);
        photoPath = intent.getStringExtra("photo_path");
        packageName = intent.getStringExtra("package_name");

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        int barColor = ColorUtils.getColor(this, R.color.bg_photo_image_view_bar);
        // The bar colour is set directly on the TitleBar field before configure.apply() is called.
        titleBar.backgroundColor = barColor;
        configure.setBackClickListener(new BreakInAlertDetailCloseListener(this));
        configure.apply();

        intruderInfoLayout = (RelativeLayout) findViewById(R.id.rl_intruder_info);
        PhotoView photoView = (PhotoView) findViewById(R.id.photo_view);
        photoView.setOnClickListener(new BreakInAlertDetailToggleListener(this));
        ImageView appIconIv = (ImageView) findViewById(R.id.iv_app_icon);
        TextView timeTv = (TextView) findViewById(R.id.tv_time);
        TextView descTv = (TextView) findViewById(R.id.tv_desc);
        AppInfo appInfo = new AppInfo(packageName);
        appInfo.loadLabel(this);
        String appLabel = appInfo.label;
        // When the app label cannot be loaded or is empty, the literal "App" is used, so the tip
        // text always has a name to insert.
        String attemptTipText = getString(R.string.break_in_alert_tip,
                (TextUtils.isEmpty(appLabel) ? "App" : appLabel));
        // The formatted string goes through Html.fromHtml, so any markup in the string resource is
        // rendered instead of shown as text.
        descTv.setText(Html.fromHtml(attemptTipText));
        timeTv.setText(JunkSizeFormatter.formatTime(this, alertTime));

        ImageLoader.with(this).load(appInfo).into(appIconIv);
        // The photo is loaded from the stored file path by Glide; the icon uses the separate
        // ImageLoader with the AppInfo object as its source.
        Glide.with(this).load(photoPath).into(photoView);
    }
}
