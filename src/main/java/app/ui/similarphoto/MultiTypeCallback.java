/*
 * One class implements many single-method callback interfaces and forwards each call to the object
 * it was built with. The target is stored as Object and cast inside each method. For execute, get,
 * invoke and onTitleButtonClick, the kind chosen at construction picks the cast and the call. A
 * mismatched target and kind therefore fails at run time with a ClassCastException, not at compile
 * time. The other methods ignore kind.
 */
package app.ui.similarphoto;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import analytics.Analytics;
import mediautil.Consumer;
import logging.Logger2;
import mvp.PresenterBase;
import app.recyclebin.FileRecycleBinView;
import app.task.TaskExecutor;
import home.HomeFragment;

import com.explorestack.protobuf.adcom.Context;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;
import fancy.lib.melmerel.ui.presenter.FileRecycleBinPresenter;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import fancy.optimizer.ui.view.ToolkitGridView;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsType;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.Executable;
import io.bidmachine.LabelData;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.ads.networks.adaptiverendering.e_2;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.g_2;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.displays.f_2;
import io.bidmachine.m1_2;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.n_2;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.w_2;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class MultiTypeCallback
        implements TextToggleItemView.ToggleClickListener, TitleBar.MenuItemAction,
        ToolkitGridView.FeatureItemListener, Executable, LazyValue,
        NetworkRegistry.c_2, io.bidmachine.util.Executable, Consumer, ListenerSet.Event,
        DefaultTrackSelector.TrackInfo.Factory, BinarySearchSeeker.SeekTimestampConverter, TaskExecutor.Callback {
    /**
     * Picks a branch in the switch-based methods; any unmatched value falls to that switch's
     * default branch.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call; its real type must match the method being called and,
     * where that method switches, the kind.
     */
    public final Object target;

    public MultiTypeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Treats obj as the file list for a recycle-bin presenter and passes it to that presenter's
     * view; if the view is null, the list is dropped.
     */
    @Override
    public final void accept(Object obj) {
        PresenterBase presenter = (FileRecycleBinPresenter) this.target;
        List list = (List) obj;
        logging.Logger logger = FileRecycleBinPresenter.LOGGER;
        FileRecycleBinView listView = (FileRecycleBinView) presenter.view;
        if (listView != null) {
            listView.showFiles(list);
        }
    }

    /**
     * Delegates track-info creation to DefaultTrackSelector, with the stored Parameters as the
     * target.
     */
    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.target, rendererIndex, trackGroup, formatSupport);
    }

    /**
     * Kinds 6, 8, 10, 11 and 16 each forward obj to a specific builder or helper. Any other kind
     * casts obj to View and adds it to a Set target, so a Set<View> built with kind 0 collects
     * views.
     */
    @Override
    public final void execute(Object obj) {
        switch (this.kind) {
            case 6:
                io.bidmachine.j_2.d_2.i((BMError) this.target, (AdProcessCallback) obj);
                return;
            case 8:
                ((Context.Device.Builder) this.target).setModel((String) obj);
                return;
            case 10:
                m1_2.b((ContextualData.Builder) this.target, (AdsType) obj);
                return;
            case 11:
                m1_2.c((ContextualData.ImpressionData.Builder) this.target, obj);
                return;
            case 16:
                f_2.a((f_2) this.target, (LabelData) obj);
                return;
            default:
                ((Set) this.target).add((View) obj);
                return;
        }
    }

    /**
     * Kinds 7, 12, 13 and 14 compute the lazy value from their own target types. Any other kind
     * treats the target as a WaterfallLoader.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 7:
                return BidMachineFetcher.b((AdRequest) this.target);
            case 12:
                return e_2.e((Rendering.Orientation) this.target);
            case 13:
                return g_2.a((NetworkAdUnit) this.target);
            case 14:
                return InternalGAMAd.d((InternalGAMAd) this.target);
            default:
                return WaterfallLoader.d((WaterfallLoader) this.target);
        }
    }

    /**
     * Kinds 18 and 19 pass the listener to n_2.r or n_2.w with their targets; any other kind
     * treats the target as DeviceInfo.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 18:
                n_2.r((w_2) this.target, (Player.Listener) obj);
                return;
            case 19:
                n_2.w((MediaMetadata) this.target, (Player.Listener) obj);
                return;
            default:
                n_2.d_2.g((DeviceInfo) this.target, (Player.Listener) obj);
                return;
        }
    }

    /**
     * Counts the target latch down once per call, so a waiter on it is released after as many
     * executions as the latch's initial count.
     */
    @Override
    public final void onExecuted() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Converts a time in microseconds to a FLAC sample number through the stored stream metadata,
     * for the binary-search seeker.
     */
    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    /**
     * Kind 3 opens WifiSecurityWhiteListActivity from a WifiSecurityMainActivity. Any other kind
     * treats the target as a HomeFragment, opens WidgetFunctionActivity and sends the
     * CLK_TitleBarWidget event.
     */
    @Override
    public final void onTitleButtonClick(View view) {
        switch (this.kind) {
            case 3:
                WifiSecurityMainActivity wifiSecurityMainActivity = (WifiSecurityMainActivity) this.target;
                int requestCode = WifiSecurityMainActivity.REQUEST_CODE;
                wifiSecurityMainActivity.startActivity(new Intent(wifiSecurityMainActivity, WifiSecurityWhiteListActivity.class));
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Logger2 logger = HomeFragment.logger;
                Intent intent = new Intent(homeFragment.getContext(), WidgetFunctionActivity.class);
                homeFragment.startActivity(intent);
                Analytics.getInstance().sendEvent("CLK_TitleBarWidget", null);
                return;
        }
    }

    /**
     * Handles only item id 1 and ignores every other id.
     */
    @Override
    public final void onToggleChanged(int itemId, boolean checked) {
        SimilarPhotoDeveloperActivity similarPhotoDeveloperActivity = (SimilarPhotoDeveloperActivity) this.target;
        int requestCode = SimilarPhotoDeveloperActivity.REQUEST_CODE;
        if (itemId == 1) {
            // The setting goes into the private "similar_photo" preferences file under
            // "show_debug_info".
            SharedPreferences sharedPreferences = similarPhotoDeveloperActivity.getSharedPreferences("similar_photo", android.content.Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("show_debug_info", checked);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply();
            }
        }
    }
}
