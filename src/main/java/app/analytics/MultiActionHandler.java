/*
 * Gathers many unrelated callbacks behind one object built from a kind, a target and an argument.
 * Each interface method reads target and argument as its own types. invoke, get and onComplete
 * switch on kind, while onChanged and execute ignore it. Kinds overlap between methods: kind 0 is
 * a listener null-check in invoke but a topic unsubscribe result in onComplete. The caller must
 * therefore choose the kind for the interface it registers with, and a mismatched pair fails with
 * ClassCastException.
 */
package app.analytics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.explorestack.protobuf.MessageOrBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.recentapp.util.DurationFormatter;
import io.bidmachine.AdRequest;
import io.bidmachine.NetworkConfig;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.k1_2;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;
import logging.Logger2;
import messages.MraidMessage;
import mraid.MraidContainer;
import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;
import presenter.PresenterActivity;
import app.brinelia.RecentAppLaunchFragment;
import registry.ListenerRegistry;
import token.TokenHolder;
import topics.TopicStore;
import topics.TopicSubscriber;
import appusage.AppLaunchItem;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class MultiActionHandler implements app.media.util.EventSet.EventCallback, ListenerRegistry.ListenerCallback, androidx.lifecycle.Observer, LazyValue, ListenerSet.Event, Executable, OnCompleteListener {
    // Selects which callback body runs
    public final int kind;
    public final Object argument;
    public final Object target;

    public MultiActionHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixed to kind 11 for get(). The string goes to argument and the message to target, which is
     * the order case 11 reads them in.
     */
    public MultiActionHandler(String str, MessageOrBuilder messageOrBuilder) {
        this.kind = 11;
        this.argument = str;
        this.target = messageOrBuilder;
    }

    @Override
    public void onChanged(Object obj) {
        RecentAppLaunchFragment recentAppLaunchFragment = (RecentAppLaunchFragment) this.target;
        TextView textView = (TextView) this.argument;
        Integer num = (Integer) obj;
        Context context = recentAppLaunchFragment.rootView.getContext();
        // Shows the new duration label, then shows the loading view, hides the empty view and
        // submits an empty list. Old rows are therefore gone before the reload below is requested.
        textView.setText(DurationFormatter.getDurationLabel(num.intValue(), context));
        recentAppLaunchFragment.loadingView.setVisibility(View.VISIBLE);
        recentAppLaunchFragment.emptyView.setVisibility(View.GONE);
        ArrayList<AppLaunchItem> items = new ArrayList<>();
        recentAppLaunchFragment.adapter.submitList(items);
        androidx.fragment.app.FragmentActivity activity = recentAppLaunchFragment.getActivity();
        // A reload is requested only when the host is a presenter activity whose presenter is a
        // RecentAppMainPresenter; otherwise none is requested here.
        if (activity instanceof PresenterActivity) {
            PresenterActivity presenterActivity = (PresenterActivity) activity;
            if (presenterActivity.presenterHolder.getPresenter() instanceof RecentAppMainPresenter) {
                ((RecentAppMainPresenter) presenterActivity.presenterHolder.getPresenter()).loadAppUsages();
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 to 3 and 7 only null-check, and kind 8 delivers the message to the container.
        // Kinds 14 to 16 forward to collector helpers. Any other kind, for example 9, expects a
        // PlaybackException in argument.
        switch (i) {
            case 0:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 3:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 7:
                ((MraidContainer) obj).getClass();
                return;
            case 8:
                MraidMessage mraidMessage = (MraidMessage) argument;
                ((MraidContainer) obj).onMessage(mraidMessage);
                int value = mraidMessage.value;
                return;
            case 14:
                DefaultAnalyticsCollector.k((AnalyticsListener.EventTime) target, (Exception) argument, (AnalyticsListener) obj);
                return;
            case 15:
                DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) target, (DecoderCounters) argument, (AnalyticsListener) obj);
                return;
            case 16:
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) target, (String) argument, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) target, (PlaybackException) argument, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 10 to 12 each choose their helper; any other kind treats target as a t_2 with a
        // string argument.
        switch (i) {
            case 10:
                return AdRequest.i((NetworkConfig) target, (String) argument);
            case 11:
                return k1_2.a((String) argument, (MessageOrBuilder) target);
            case 12:
                return InternalAd.e((InternalAd) target, (Waterfall.Result.EstimatedPrice) argument);
            default:
                return io.bidmachine.ads.networks.gam_dynamic.t_2.f((io.bidmachine.ads.networks.gam_dynamic.t_2) target, (String) argument);
        }
    }

    @Override // io.bidmachine.util.Executable
    public void execute(Object obj) {
        FullScreenAd.m((FullScreenAd) this.target, (PrivacySheetParams) this.argument, (FullScreenAdListener) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                TopicSubscriber topicSubscriber = (TopicSubscriber) target;
                String topic = (String) argument;
                topicSubscriber.getClass();
                // On success, the topic is removed from the stored list, and the list is saved
                // only if the topic was there. Unsubscribing "b" from ["a", "b"] saves ["a"],
                // while an absent topic writes nothing. On failure, only an error is logged.
                boolean successful = task.isSuccessful();
                Logger2 logger = TopicSubscriber.LOGGER;
                if (successful) {
                    logger.info("Unsubscribe the topic " + topic + " succeeded");
                    Context context = topicSubscriber.context;
                    ArrayList topics = TopicStore.load(context);
                    if (topics.remove(topic)) {
                        TopicStore.save(context, topics);
                    }
                } else {
                    logger.error("Unsubscribe the topic " + topic + " failed", null);
                }
                return;
            default:
                TokenHolder tokenHolder = (TokenHolder) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                Logger2 tokenLogger = TokenHolder.LOGGER;
                tokenHolder.getClass();
                if (task.isSuccessful()) {
                    // The token changes only on success, so a failed task leaves the previous
                    // value in place.
                    tokenHolder.token = (String) task.getResult();
                }
                // The latch is counted down on success and failure alike, so a thread waiting on
                // it is released either way.
                countDownLatch.countDown();
                return;
        }
    }
}
