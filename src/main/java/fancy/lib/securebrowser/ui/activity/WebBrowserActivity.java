/*
 * A tabbed in-app browser screen that shows one BrowserFragment per tab, each registered in the
 * fragment manager under getTabFragmentTag(tabId). The bound presenter is driven through showTabs,
 * and the tab list comes back through onTabsUpdated. That callback removes fragments for tabs no
 * longer listed, then navigateToTab hides the old tab's fragment and shows or creates the active
 * one. currentTabId is the shared state that ties navigation, back handling and fragment lookup
 * together. Back presses fall through search mode, web history and presenter history before an
 * exit dialog is offered, and finish() routes through an interstitial ad before the activity
 * really closes.
 */
package fancy.lib.securebrowser.ui.activity;


import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import logging.Logger2;

import com.velvotra.core.AdsManager;

import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;
import fancy.lib.securebrowser.ui.view.ExitInhaleAnimView;
import fancy.lib.securebrowser.ui.view.NewTabAnimationView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ads.admob.NativeAdPaidListener;

import ads.AdType;
import callbacks.ActivityCallbacks;

import action.MultiActionListener;
import anim.AnimatorUpdateHandler;
import ads.InterstitialAdHelper;
import app.ui.callback.BaseBrowserActivity;
import app.ui.callback.TabCloseTask;
import app.ui.callback.TabFragmentAttachListener;
import app.ui.callback.WebBrowserCallbacks;
import app.callback.TaggedCallback2;
import contract.BrowserContract;
import contract.BrowserView;
import dialog.DownloadConfirmDialogFragment;
import dialog.ExitWebBrowserConfirmDialogFragment;
import dialog.OpenAppConfirmDialogFragment;
import dialog.WebElementOptionsDialogFragment;
import mvp.PresenterBinding;
import permission.PermissionManager;
import browser.model.TabItem;
import app.welvivio.BackgroundTaskRunnable;
import browserutil.UrlUtils;
import app.oblebex.listener.NewTabAnimationShowListener;
import browser.BrowserFragment;

@PresenterBinding(WebBrowserPresenter.class)
public class WebBrowserActivity extends BaseBrowserActivity<BrowserContract>
        implements BrowserView, BrowserFragment.BrowserActivity, ActivityCallbacks {
    public static final Logger2 LOG = new Logger2("WebBrowserActivity");
    /**
     * Requested only before Android R, and only when a download is about to start without this
     * permission.
     */
    public static final String[] STORAGE_PERMISSIONS =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public NewTabAnimationView newTabAnimationView;
    public BrowserMessageBar messageBar;
    public View loadingView;
    public View exitCompleteView;
    public ExitInhaleAnimView exitInhaleAnimView;
    public PermissionManager permissionHelper;

    public static String getTabFragmentTag(long tabId) {
        return "wb://tabId=" + tabId;
    }

    /**
     * Id of the tab whose fragment is currently shown; it is 0 until navigateToTab first runs, and
     * the back handler uses it to find the visible fragment.
     */
    public long currentTabId;

    /**
     * Main-looper handler used by onTabsUpdated to post delayed work back onto the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While true, the back handler swallows every press.
     */
    public boolean isExiting = false;

    /**
     * Launchers are registered as field initializers, which satisfies the rule that
     * registerForActivityResult must run before the activity is started. On return from tab
     * management the result code is ignored, and showTabs(null) re-requests the tab list without
     * opening a URL.
     */
    public final ActivityResultLauncher<Intent> manageTabLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> ((BrowserContract) presenterHolder.getPresenter()).showTabs(null));
    public final ActivityResultLauncher<Intent> editUrlLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new WebBrowserCallbacks(this));
    /**
     * A picked bookmark arrives as the "url" extra and is opened through showTabs; a result with
     * no data, such as a cancel, does nothing.
     */
    public final ActivityResultLauncher<Intent> bookmarkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getData() != null) ((BrowserContract) presenterHolder.getPresenter()).showTabs(result.getData().getStringExtra("url"));
            });

    public final ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new TaggedCallback2(this, 29));
    /**
     * Kept by onShowFileChooser so the chooser result delivered through fileChooserLauncher can be
     * handed back to the WebView.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public final void openManageTabs() {
        Intent intent = new Intent(this, WebBrowserManageTabActivity.class);
        manageTabLauncher.launch(intent);
    }

    @Override
    public final void openNewTabWithAnimation(long tabId, Message msgFromParentWebView, String url) {
        // Fade in from scale 0 only for an empty or blank-page tab that has no opener message; a
        // link opened from another page (message present) grows from 0.5 instead.
        boolean fadeIn = (url == null || UrlUtils.isBlankPage(url)) && msgFromParentWebView == null;
        NewTabAnimationView newTabAnimationView = this.newTabAnimationView;
        // The task that runs when the animation finishes is stored on the view; the back handler
        // clears this field while isAnimating is true.
        newTabAnimationView.onAnimFinishTask =
                new TabCloseTask(this, tabId, url, msgFromParentWebView);
        newTabAnimationView.fadeIn = fadeIn;

        ValueAnimator scaleAnimator = fadeIn ? ValueAnimator.ofFloat(0, 1) :
                ValueAnimator.ofFloat(0.5f, 1);
        scaleAnimator.setDuration(300);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.addUpdateListener(
                new AnimatorUpdateHandler(newTabAnimationView, 3));
        scaleAnimator.addListener(new NewTabAnimationShowListener(newTabAnimationView));
        scaleAnimator.start();
    }

    @Override
    public final void showNewTabOpenedToast(TabItem tabItem) {
        messageBar.show(getString(R.string.msg_new_tab_opened), null,
                getString(R.string.switch1), new MultiActionListener(12, this, tabItem));
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class already decided to finish during its onCreate, layout and listener
        // setup are skipped entirely.
        if (isFinishing())
            return;
        setContentView(R.layout.activity_web_browser);
        // Reports the "I_ObleBex" interstitial placement to AdsManager; finish() shows an ad for
        // the same placement.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_ObleBex");

        // Back handling runs in a fixed order, and each step returns as soon as it consumes the
        // press, so only the first applicable action happens.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (isExiting)
                    return;

                // During the new-tab animation, back drops the pending finish task and does
                // nothing else.
                if (newTabAnimationView.isAnimating) {
                    newTabAnimationView.onAnimFinishTask = null;
                    return;
                }

                BrowserFragment fragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag(
                        getTabFragmentTag(currentTabId));
                if (fragment != null) {
                    // Search mode is closed before web history is considered, so one press leaves
                    // search mode and the next one navigates back.
                    if (fragment.browserBar.searchModeView.getVisibility() == View.VISIBLE) {
                        fragment.browserBar.setInSearchMode(false);
                        return;
                    }
                    if (fragment.webView.canGoBack()) {
                        fragment.webView.goBack();
                        return;
                    }
                }

                // The presenter gets a chance at tab-level back navigation; a true result means it
                // handled the press.
                if (((BrowserContract) presenterHolder.getPresenter()).goBack())
                    return;

                new ExitWebBrowserConfirmDialogFragment().showSafely(WebBrowserActivity.this,
                        "ExitWebBrowserConfirmDialogFragment");
            }
        });

        newTabAnimationView = findViewById(R.id.v_new_tab_animation);
        messageBar = findViewById(R.id.message_bar);
        loadingView = findViewById(R.id.v_loading);
        exitCompleteView = findViewById(R.id.rl_exit_complete);
        exitInhaleAnimView = findViewById(R.id.view_exit_inhale_anim);

        FragmentManager fm = getSupportFragmentManager();
        // The attach listener is added before any tab fragment is added by navigateToTab, so every
        // later tab fragment attach reaches it.
        fm.addFragmentOnAttachListener(new TabFragmentAttachListener(this));

        // Two separate edits to the "secure_browser" preferences record that the browser was
        // entered and when; each edit is null-checked independently.
        SharedPreferences sharedPreferences = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("has_entered_secure_browser", true);
            editor.apply();
        }
        long currentTimeMillis = System.currentTimeMillis();
        sharedPreferences = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("last_entered_secure_browser_time", currentTimeMillis);
            editor.apply();
        }

        // Registered here and unregistered and cleared in onDestroy.
        permissionHelper = new PermissionManager(this, R.string.title_secure_browser);
        permissionHelper.register();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getIntentUrl read the new intent's data URI.
        setIntent(intent);
        ((BrowserContract) presenterHolder.getPresenter()).showTabs(
                getIntentUrl());
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before cancel() because cancelling an Animator fires its cancel
        // and end callbacks, which would otherwise run during destruction.
        if (permissionHelper != null) {
            permissionHelper.unregister();
            permissionHelper = null;
        }
        ExitInhaleAnimView exitInhaleAnimView = this.exitInhaleAnimView;
        Animator inhaleAnimator = exitInhaleAnimView != null ? exitInhaleAnimView.animator : null;
        if (inhaleAnimator != null) {
            inhaleAnimator.removeAllListeners();
            exitInhaleAnimView.animator.cancel();
            exitInhaleAnimView.animator = null;
        }
        super.onDestroy();
    }

    @Override
    public final void showExitConfirmDialog() {
        ExitWebBrowserConfirmDialogFragment dialogFragment = new ExitWebBrowserConfirmDialogFragment();
        dialogFragment.showSafely(this, "ExitWebBrowserConfirmDialogFragment");
    }

    @Override
    public final void showWebElementOptionsDialog(long tabId, String url, String imgUrl,
                                                  String text, String currentUrl) {
        WebElementOptionsDialogFragment dialogFragment = new WebElementOptionsDialogFragment();
        Bundle args = new Bundle();
        args.putLong("from_tab_id", tabId);
        args.putString("url", url);
        args.putString("img_url", imgUrl);
        args.putString("text", text);
        args.putString("web_view_current_url", currentUrl);
        dialogFragment.setArguments(args);
        dialogFragment.showSafely(this, "WebElementOptionsDialogFragment");
    }

    /**
     * Returns the intent's data URI as a string, or null if there is no intent or no data. The
     * finally block always clears the intent, so the URL is consumed once: after onNewIntent the
     * first call returns the URL and a second call returns null.
     */
    public final String getIntentUrl() {
        try {
            Intent intent = getIntent();
            if (intent == null)
                return null;
            Uri uri = intent.getData();
            return uri != null ? uri.toString() : null;
        } finally {
            setIntent(null);
        }
    }

    @Override
    public final void onTabsUpdated(List<TabItem> tabItems,
                                    long activeTabId,
                                    Message msgFromParentWebView) {
        // Delayed work is scheduled 500 ms later only while the loading overlay is not GONE.
        if (loadingView.getVisibility() != View.GONE) {
            handler.postDelayed(new BackgroundTaskRunnable(this, 2), 500);
        }

        HashSet<String> tabFragmentTags = new HashSet<>();
        for (TabItem tabItem : tabItems) {
            String tag = getTabFragmentTag(tabItem.id);
            tabFragmentTags.add(tag);
        }

        ArrayList<BrowserFragment> tabFragmentsNeedToRemove = new ArrayList<>();
        for (BrowserFragment fragment : getTabFragments()) {
            if (!tabFragmentTags.contains(fragment.getTag()))
                tabFragmentsNeedToRemove.add(fragment);
        }

        if (!tabFragmentsNeedToRemove.isEmpty()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            for (Fragment fragment : tabFragmentsNeedToRemove) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }

        // With an empty list the method logs and returns before navigating, leaving currentTabId
        // and the shown fragment unchanged.
        if (tabItems.isEmpty()) {
            LOG.error("Tabs are empty, should not be here!", null);
            return;

        }
        // The opener message goes only to the active tab; the fallback to the first tab passes
        // null because that message belongs to the tab that was requested.
        for (TabItem tabItem : tabItems) {
            if (tabItem.id == activeTabId) {
                navigateToTab(activeTabId, msgFromParentWebView, tabItem.url);
                return;
            }
        }

        LOG.error("Current tab id is not available, show the first tab", null);
        TabItem firstTabItem = tabItems.get(0);
        navigateToTab(firstTabItem.id, null, firstTabItem.url);
    }

    public final void navigateToTab(long tabId, Message msgFromParentWebView, String newUrl) {
        LOG.debug("==> navigate, tabId: " + tabId
                + ", url: " + newUrl
                + ", msgFromParentWebView: " + (msgFromParentWebView != null ? "NotNull" :
                "Null"));

        // Re-selecting the current tab with no URL is a no-op, but the same tab with a URL still
        // reaches loadNewUrl below.
        if (this.currentTabId == tabId && TextUtils.isEmpty(newUrl)) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // The old fragment is hidden only when switching tabs and only if it is still visible, so
        // a reload of the same tab never hides itself.
        long oldTabId = currentTabId;
        if (oldTabId != tabId) {
            String oldTabFragmentTag = getTabFragmentTag(oldTabId);
            BrowserFragment oldTabFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag(
                    oldTabFragmentTag);
            if (oldTabFragment != null && !oldTabFragment.isHidden()) {
                transaction.hide(oldTabFragment);
            }
        }
        // currentTabId is updated before commit, and commit() only schedules the transaction, so
        // findFragmentByTag may not yet see a fragment added here until the fragment manager runs
        // it.
        currentTabId = tabId;

        String newTabFragmentTag = getTabFragmentTag(tabId);
        BrowserFragment targetTabFragment = (BrowserFragment) getSupportFragmentManager()
                .findFragmentByTag(newTabFragmentTag);
        // An existing fragment is shown and given the new URL; otherwise a new fragment receives
        // tab id, URL and opener message through arguments and is added under the tab tag.
        if (targetTabFragment != null) {
            transaction.show(targetTabFragment);
            targetTabFragment.loadNewUrl(newUrl);
        } else {
            BrowserFragment tabFragment = new BrowserFragment();
            Bundle args = new Bundle();
            args.putLong("wbt://tab_id", tabId);
            args.putString("wbt://new_url", newUrl);
            args.putParcelable("wbt://opener_message", msgFromParentWebView);
            tabFragment.setArguments(args);
            transaction.add(R.id.fragment_container, tabFragment,
                    newTabFragmentTag);
        }

        transaction.commit();
    }

    @Override
    public final void openEditUrl(String url) {
        Intent intent = new Intent(this, WebBrowserEditUrlActivity.class);
        intent.putExtra("url", url);
        editUrlLauncher.launch(intent);
    }

    @Override
    public final void openBookmarks() {
        Intent intent = new Intent(this, WebBrowserBookmarkActivity.class);
        bookmarkLauncher.launch(intent);
    }

    @Override
    public final void closeTab(long tabId) {
        ((BrowserContract) presenterHolder.getPresenter()).removeTab(tabId);
    }

    @Override
    public final void loadUrlFromIntent() {
        ((BrowserContract) presenterHolder.getPresenter()).showTabs(getIntentUrl());
    }

    public final void downloadFile(String url, String userAgent, String contentDisposition,
                                   String mimeType) {
        // On Android R and later no storage permission is checked. On earlier versions a missing
        // permission diverts to a request whose listener carries all four download parameters, and
        // the download is not started here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !permissionHelper.hasPermissions(STORAGE_PERMISSIONS)) {
            permissionHelper.requestPermissions(STORAGE_PERMISSIONS,
                    new NativeAdPaidListener(this, url, userAgent, contentDisposition, mimeType),
                    false, false);
            return;
        }

        ((BrowserContract) presenterHolder.getPresenter()).startDownload(
                url, userAgent, contentDisposition, mimeType);
    }

    @Override
    public final void showDownloadConfirmDialog(String url, String userAgent,
            String contentDisposition, String mimeType) {
        // Packs the four download parameters into the dialog's arguments, keyed as the dialog
        // reads them.
        DownloadConfirmDialogFragment dialogFragment = new DownloadConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("mime_type", userAgent);
        args.putString("file_name", contentDisposition);
        args.putString("referrer_url", mimeType);
        dialogFragment.setArguments(args);
        dialogFragment.showSafely(this, "DownloadConfirmDialogFragment");
    }

    @Override
    public final void showDownloadingToast(String fileName) {
        messageBar.show(getString(R.string.downloading), fileName, null, null);
    }

    /**
     * The real close happens in finishActivity, which is reached both when the ad is not shown and
     * after it is closed, so the activity closes either way.
     */
    @Override
    public final void finish() {
        InterstitialAdHelper.showInterstitialAd(this, "I_ObleBex",
                new InterstitialAdHelper.InterstitialAdCallback() {
                    @Override
                    public final void onAdNotShown(Activity activity, String reason) {
                        WebBrowserActivity.this.finishActivity();
                    }

                    @Override
                    public final void onAdClosed(Activity activity) {
                        WebBrowserActivity.this.finishActivity();
                    }
                });
    }

    @Override
    public final void onDownloadFailed() {
        messageBar.show(getString(R.string.toast_fail_to_download_file), null,
                null, null);
    }

    @Override
    public final void onDownloadComplete(File downloadedFile) {
        messageBar.show(getString(R.string.file_downloaded),
                downloadedFile.getName(), getString(R.string.open),
                new WebBrowserCallbacks(this));
    }

    @Override
    public final boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                           WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false tells the WebView the chooser was not handled here, and no callback is
        // stored.
        if (filePathCallback == null || fileChooserParams == null) {
            return false;
        }

        this.filePathCallback = filePathCallback;
        // The same start-time mark is made before launching any external activity in
        // startIntentSafely.
        AdsManager.getInstance().markStartTime();
        Intent fileChooserIntent = fileChooserParams.createIntent();
        fileChooserLauncher.launch(fileChooserIntent);
        return true;
    }

    @Override
    public final void openAppOrConfirm(Intent originalIntent, String pkg, boolean isDefaultHandler) {
        // A confirmation dialog carrying the original intent and package is shown unless this app
        // is the default handler or the package equals "com.android.vending", ignoring case; those
        // cases launch directly.
        if (!isDefaultHandler && !"com.android.vending".equalsIgnoreCase(pkg)) {
            OpenAppConfirmDialogFragment dialogFragment = new OpenAppConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("intent", originalIntent);
            args.putString("package_name", pkg);
            dialogFragment.setArguments(args);
            dialogFragment.showSafely(this, "OpenAppConfirmDialogFragment");
        } else {
            startIntentSafely(originalIntent);
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and below the override configuration is skipped entirely, without calling
        // super.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public final void startIntentSafely(Intent intent) {
        if (intent == null)
            return;

        // The intent passed in is modified in place. A launch failure, such as no matching
        // activity, is logged and swallowed, and the start-time mark is then skipped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        try {
            startActivity(intent);

            AdsManager.getInstance().markStartTime();
        } catch (Exception e) {
            LOG.error(null, e);
        }
    }

    /**
     * Filters the fragment manager's current fragments down to tab fragments; onTabsUpdated uses
     * this list to find stale tabs.
     */
    public final ArrayList<BrowserFragment> getTabFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        ArrayList<BrowserFragment> tabFragments = new ArrayList<>(fragments.size());
        for (Fragment f : fragments) {
            if (f instanceof BrowserFragment) {
                tabFragments.add((BrowserFragment) f);
            }
        }
        return tabFragments;
    }
}
