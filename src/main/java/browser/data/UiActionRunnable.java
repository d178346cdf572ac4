package browser.data;

import analytics.Analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import app.core2.RemoteConfig;

import contract.BrowserView;
import contract.EditUrlContract;

import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;
import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;
import fancy.lib.securebrowser.ui.view.BrowserLocationBar;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.videocompress.ui.activity.AdCallbackImpl;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.provider.BatteryInfoWidgetProvider;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import util.FileUtils;

import io.bidmachine.InitializationCallback;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.ui.DefaultTimeBar;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;

import runnables.IntArgRunnable;

import speed.monitor.MonitorCallback;

import videocompress.work.VideoCompressController;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A single Runnable type that serves many callers. actionId picks how target is cast and used. A
 * target of the wrong type throws ClassCastException, and any id outside 0–16 falls to the AdView
 * case.
 */
public final class UiActionRunnable implements Runnable {
    public final Object target;
    public final int actionId;

    public UiActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.actionId;
        Object obj = target;
        switch (id) {
            case 0:
                ((DataStore) obj).refresh();
                break;
            case 1:
                WebBrowserEditUrlActivity activity = (WebBrowserEditUrlActivity) obj;
                ((EditUrlContract) activity.presenterHolder.getPresenter()).publishUrl(activity.urlEditText.getText().toString());
                break;
            case 2:
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) obj;
                // The count is taken on this thread, and the result is then posted through the
                // presenter's handler.
                int tabCount = presenter.dataStore.closeAllTabs(true);
                presenter.handler.post(new IntArgRunnable(presenter, tabCount, 3));
                presenter.postUpdate();
                break;
            case 3:
                WebBrowserPresenter presenter2 = (WebBrowserPresenter) obj;
                BrowserView view = (BrowserView) presenter2.view;
                // A detached view is skipped. The view shows the tabs, with the address it was
                // opened for.
                if (view != null) {
                    view.loadUrlFromIntent();
                }
                break;
            case 4:
                BrowserLocationBar bar = (BrowserLocationBar) obj;
                // The search field takes focus first, because the soft input is shown for the
                // focused view. If no InputMethodManager is available, the keyboard is not requested.
                bar.inputEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(bar.inputEditText, InputMethodManager.SHOW_IMPLICIT);
                    break;
                }
                break;
            case 5:
                Consumer consumer = (Consumer) obj;
                // A null consumer is allowed and does nothing.
                if (consumer != null) {
                    consumer.accept(null);
                    break;
                }
                break;
            case 6:
                // Deletes every path still listed under temp_path_set that exists, then stores an
                // empty set. The empty set is stored even when no paths were listed. apply()
                // writes asynchronously.
                Context context = ((VideoCompressController) obj).context;
                Set<String> tempPathSet = Collections.emptySet();
                SharedPreferences sp = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
                if (sp != null) {
                    tempPathSet = sp.getStringSet("temp_path_set", tempPathSet);
                }
                if (tempPathSet != null && !tempPathSet.isEmpty()) {
                    for (String path : tempPathSet) {
                        File file = new File(path);
                        if (file.exists()) {
                            FileUtils.delete(file);
                        }
                    }
                }
                Set<String> emptySet = Collections.emptySet();
                SharedPreferences sp2 = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp2 != null ? sp2.edit() : null;
                if (editor != null) {
                    editor.putStringSet("temp_path_set", emptySet);
                    editor.apply();
                    break;
                }
                break;
            case 7:
                VideoCompressingActivity compressingActivity = (VideoCompressingActivity) obj;
                MonitorCallback monitorCallback = new MonitorCallback(compressingActivity, 2);
                // The remote flag defaults to true. When it is off, the callback gets FALSE
                // directly.
                if (RemoteConfig.getInstance().getBoolean("app", "ShowInterstitialAdBeforeTaskResult", true)) {
                    com.velvotra.core.AdsManager.getInstance().showInterstitialAd(compressingActivity, "I_TR_VideoCompress", new AdCallbackImpl(compressingActivity, monitorCallback));
                    break;
                } else {
                    monitorCallback.accept(Boolean.FALSE);
                    break;
                }
            case 8:
                WidgetFunctionActivity widgetActivity = (WidgetFunctionActivity) obj;
                // The analytics event is sent after addWidget returns.
                widgetActivity.addWidget(BatteryInfoWidgetProvider.class, "battery_info_widget");
                Analytics analytics = Analytics.getInstance();
                HashMap hashMap = new HashMap();
                hashMap.put("widget_type", "BatteryInfo");
                analytics.sendEvent("CLK_AddWidget", hashMap);
                break;
            case 9:
                ((WifiSecurityMainPresenter) obj).startScan();
                break;
            case 10:
                io.bidmachine.j_2.a((io.bidmachine.j_2) obj);
                break;
            case 11:
                ((InitializationCallback) obj).onInitialized();
                break;
            case 12:
                DefaultDrmSessionManager.f_2.a((DefaultDrmSession) obj);
                break;
            case 13:
                PreloadMediaSource.c((PreloadMediaSource) obj);
                break;
            case 14:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) obj);
                break;
            case 15:
                DefaultTimeBar.a((DefaultTimeBar) obj);
                break;
            case 16:
                FullScreenAd.g((FullScreenAd) obj);
                break;
            default:
                AdView.l((AdView) obj);
                break;
        }
    }
}
