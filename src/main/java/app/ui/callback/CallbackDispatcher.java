/*
 * Multi-purpose callback holding a target and a kind, the same design as the other dispatchers in
 * this package. Each interface method casts target to what it needs; accept, execute, get, invoke
 * and onItemClick also branch on kind. The UI paths report similar-photo scan progress, open
 * settings dialogs, start a background task and delay URL typing. The rest forward player, caching
 * and ad calls unchanged.
 */
package app.ui.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.welvivio.BackgroundTaskRunnable;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;
import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import fancy.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;
import fancy.lib.melmerel.ui.activity.MelmeRelDeveloperActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import fancy.optimizer.ui.view.RocketAnimationView;

import io.bidmachine.Executable;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.b0_2;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.exoplayer.n_2;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;
import io.bidmachine.media3.exoplayer.w_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import mvp.PresenterBase;
import contract.SimilarPhotoMainView;
import listitem.ThinkItem;

/**
 * An instance is usable only through the interface that matches its target; any other call fails
 * at the cast.
 */
public final class CallbackDispatcher implements ThinkItem.ThinkItemClickListener, lz.c_2, lz.b_2,
        TitleBar.MenuItemAction, RocketAnimationView.RocketAnimationViewListener, LazyValue, ThrowableRunnable,
        Executable, ListenerSet.Event, ListenerSet.IterationFinishedEvent, CacheWriter.ProgressListener {
    /**
     * Cast on every call, to a type that depends on the method and the kind.
     */
    public final Object target;
    /**
     * Read by execute, get, invoke with one argument, and onItemClick; the other methods ignore
     * it.
     */
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Ignores kind; the argument must be a ScanProgress from the similar-photo scan.
        PresenterBase presenter = (SimilarPhotoMainPresenter) target;
        SimilarPhotoMainPresenter.ScanProgress progress = (SimilarPhotoMainPresenter.ScanProgress) object;
        SimilarPhotoMainView view = (SimilarPhotoMainView) presenter.view;
        // Updates are dropped while no view is attached; a finished update replaces the progress
        // display.
        if (view != null) {
            if (progress.finished) {
                view.showScanFinished();
            } else {
                view.showScanProgress(progress.value);
            }
        }
    }

    @Override
    public final void onTitleButtonClick(View view) {
        // Opens the add-to-whitelist bottom sheet, using that tag as its fragment tag.
        WifiSecurityWhiteListActivity activity = (WifiSecurityWhiteListActivity) target;
        new WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog()
                .showSafely(activity, "AddWhiteListBottomSheetDialog");
    }

    @Override
    public final Object apply(Object object) {
        // Ignores the argument and returns an observable that is used to delay handling of typed
        // text.
        WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) target;
        io.reactivex.Observable result;
        // The flag is cleared when read, so only the next call skips the delay; the empty
        // observable completes without emitting anything.
        if (presenter.skipDelay) {
            presenter.skipDelay = false;
            result = io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE;
        } else {
            // Wait 300 ms before handling the typed text
            TimeUnit unit = TimeUnit.MILLISECONDS;
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // Math.max keeps a negative delay at 0; here the delay is always 300 ms, and the timer
            // emits once on the computation scheduler.
            result = new io.reactivex.internal.operators.observable.ObservableTimer(Math.max(300L, 0L), unit, scheduler);
        }
        return result;
    }

    @Override
    public final void execute(Object object) {
        // Kind 8 sets the imwp value and kind 9 passes a Context along; every other kind adds the
        // View argument to a Set target.
        switch (kind) {
            case 8:
                ((ContextualData.ImpressionData.Builder) target).setImwp((Float) object);
                return;
            case 9:
                io.bidmachine.ads.networks.adaptiverendering.b_2.a((PrivacySheetParams) target, (Context) object);
                return;
            default:
                ((Set) target).add((View) object);
                return;
        }
    }

    @Override
    public final Object get() {
        // Kinds 6, 10, 11, 12 and 13 expect their own target types; any other kind expects a View.
        switch (kind) {
            case 6:
                return io.bidmachine.j_2.d_2.f((BMError) target);
            case 10:
                return io.bidmachine.ads.networks.adaptiverendering.e_2.f(
                        (Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) target);
            case 11:
                return InternalAd.g((InternalAd) target);
            case 12:
                return WaterfallLoader.e((WaterfallLoader) target);
            case 13:
                return io.bidmachine.displays.c_2.a_2.a((io.bidmachine.displays.c_2.a_2) target);
            default:
                return VisibilityTrackerImpl.k((View) target);
        }
    }

    @Override
    public final void onProgress(long contentLength, long bytesCached, long newBytesCached) {
        // Passes all three byte counts to the target downloader unchanged.
        ProgressiveDownloader.a((ProgressiveDownloader) target, contentLength, bytesCached, newBytesCached);
    }

    @Override
    public final void invoke(Object object) {
        // Kind 15 forwards to a w_2 target; any other kind sends the target VideoSize to the
        // listener.
        switch (kind) {
            case 15:
                n_2.j((w_2) target, (Player.Listener) object);
                return;
            default:
                n_2.d_2.d((VideoSize) target, (Player.Listener) object);
                return;
        }
    }

    @Override
    public final void invoke(Object object, FlagSet flagSet) {
        // Ignores kind; used when a listener iteration finishes, with the flags passed through.
        n_2.b((n_2) target, (Player.Listener) object, flagSet);
    }

    @Override
    public final void onItemClick(int requestCode, int result) {
        // requestCode is not read; only the clicked item's result and the kind decide what
        // happens.
        switch (kind) {
            case 0: {
                WebBrowserSettingsActivity activity = (WebBrowserSettingsActivity) target;
                // In the settings screen, result 2 opens the search-engine chooser and result 4
                // asks before clearing cookies; any other result does nothing.
                if (result == 2) {
                    // "Google" is used both when nothing is stored
                    // and when no preferences object is returned.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                    String searchEngine = sharedPreferences != null
                            ? sharedPreferences.getString("search_engine", "Google") : "Google";
                    WebBrowserSettingsActivity.SearchEngineDialog dialog =
                            new WebBrowserSettingsActivity.SearchEngineDialog();
                    Bundle bundle = new Bundle();
                    // The stored engine is passed to the dialog under this key.
                    bundle.putString("current_search_engine", searchEngine);
                    dialog.setArguments(bundle);
                    dialog.showSafely(activity, "ChooseSearchEngineDialogFragment");
                } else if (result == 4) {
                    new WebBrowserSettingsActivity.ClearCookiesDialog()
                            .showSafely(activity, "ConfirmClearCookiesDialogFragment");
                }
                return;
            }
            default: {
                MelmeRelDeveloperActivity activity = (MelmeRelDeveloperActivity) target;
                // For kind 1 and any other kind except 0, only result 1 acts: it starts a new,
                // unjoined thread that runs BackgroundTaskRunnable off the UI thread.
                if (result == 1) {
                    new Thread(new BackgroundTaskRunnable(activity, 7)).start();
                }
                return;
            }
        }
    }

    @Override
    public final void run() {
        // Ignores kind and passes the Context target to b0_2.a.
        b0_2.a((Context) target);
    }
}
