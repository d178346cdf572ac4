/*
 * Shows the privacy policy page in a WebView. The loaded URL's query carries the app locale's
 * language and country, the app version and the current date, plus an optional fragment taken from
 * the "anchor" intent extra. onCreate builds and loads the URL and sets up the WebView and a
 * swipe-refresh container that starts disabled. onDestroy destroys the WebView before the activity
 * finishes tearing down.
 */
package fancy.lib.main.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refresh.RefreshListener;
import app.permission.ui.BaseActivity;
import app.handlers.ClickDispatcher;
import app.ui.PrivacyWebViewClient;

import logging.Logger2;

import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;
import format.RangeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import locale.LocaleUtils;

public class PrivacyPolicyActivity extends BaseActivity<BasePresenter> {

    public static final Logger2 LOG = new Logger2("PrivacyPolicyActivity");
    public WebView mWebView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The override configuration is passed to the superclass only on API levels above 25
        // (N_MR1); on 25 and lower it is dropped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            super.applyOverrideConfiguration(overrideConfiguration);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.getConfigure()
                .setTitle(R.string.privacy_policy)
                .setBackClickListener(new ClickDispatcher(this, 29))
                .apply();

        mWebView = (WebView) findViewById(R.id.wv_main);

        Locale appLocale = LocaleUtils.getAppLocale();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", appLocale);
        // Language and country are lower-cased with the app locale, so a French (Canada) locale
        // gives lan=fr and rg=ca. The date is formatted as yyyyMMdd in the same locale.
        String url = String.format("https://app.vendor.example/app/privacy_policy?lan=%s&rg=%s&appv=%s&dt=%s&display_mode=embeddedview",
                appLocale.getLanguage().toLowerCase(appLocale), appLocale.getCountry().toLowerCase(appLocale),
                RangeFormatter.getAppVersion(getApplicationContext()), sdf.format(new Date()));

        String anchor = getIntent().getStringExtra("anchor");
        // A null or empty extra leaves the URL without a fragment; otherwise the value is appended
        // after "#" as given.
        if (!TextUtils.isEmpty(anchor)) {
            url = url + "#" + anchor;
        }

        LOG.info("URL: " + url);
        mWebView.loadUrl(url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setWebViewClient(new PrivacyWebViewClient(this));
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(23));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.th_holo_blue_bright,
                R.color.th_holo_green_light,
                R.color.th_holo_orange_light,
                R.color.th_holo_red_light);
        // The refresh listener and colours are set, but the pull gesture is off from the start.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed before super.onDestroy() and the field is cleared so nothing
        // keeps a reference to the destroyed view.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }
}
