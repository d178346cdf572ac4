/*
 * Adapts one object to more than twenty listener and callback interfaces, so each event can be
 * routed to a held target without a separate class per case. Each instance is built once with a
 * target and an integer kind and never changes them. Every interface method casts target to the
 * type it expects, and methods shared by several screens switch on kind to choose the branch; the
 * other methods ignore kind. A kind that does not match the target's actual class fails with a
 * ClassCastException when the first cast runs, so the pair must be chosen together at
 * construction.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.Q0;
import com.ironsource.l6_2;
import com.ironsource.n6_2;
import com.ironsource.v5_2;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.LicenseDebugActivity;
import com.unity3d.ads.IUnityAdsTokenListener;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import fancy.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.main.ui.activity.ChristmasSaleActivity;
import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.main.ui.activity.SuggestOneSaleActivity;
import fancy.lib.main.ui.activity.SuggestRemoveAdsActivity;
import fancy.lib.main.ui.activity.developer.LicenseDeveloperActivity;
import fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import fancy.lib.screencheck.ui.view.PaletteView;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import adcallbacks.DefaultNativeAdCallback;
import adconfig.AdLayouts;
import ads.AdController;
import analytics.Analytics;
import animation.ProgressAnimation;
import app.core.AppPreferences;
import app.core.FeatureGates;
import app.lock.AppLockManager;
import app.ads.nativead.NativeAppOpenAdListener;
import common.AppContext;
import components.PendingComponent;
import components.ValueProvider;
import app.remoteconfig.RolloutsSubscriber;
import applockui.DisguiseLockView;
import eventlog.DroppedEventLog;
import eventstore.EventDatabase;
import utils.FileSizeFormatter;
import app.license.dialog.BasePurchaseActivity;
import handlers.DisabledHandlerSource;
import handlers.HandlerSource;
import handlers.SourceHandler;
import jobs.JobRunner;
import lambdas.ResultHandler;
import license.LicenseManager;
import listitem.ThinkItem;
import app.media.util.EventSet;
import exoutil.LogUtil;
import app.rx.ValueConsumer;
import messagingtasks.TopicSync;
import presenter.PresenterActivity;
import nativead.NativeAdHolder;
import adsupport.NativeAdInfo;
import pager.PagerController;
import guide.GuideAppearance;
import app.photo.PhotoViewFragment;
import playback.PlaybackDetails;
import app.media.PlayerEventsPublisher;
import player.PlayerController;
import player.PlayerEvents;
import player.PlayerListeners;
import prefs.PreferenceStore;
import mvp.PresenterBase;
import contract.LicenseUpgradeContract;
import proxies.DeferredHandlerSource;
import reactive.ItemConsumer;
import registry.ListenerRegistry;
import app.core2.RemoteConfig;
import androidx.core.content.ContextCompat;
import results.JobResult;
import rollouts.RolloutsRegistrar;
import app.util.CommonUtils;
import functions.SwitchingListener;
import videoframe.FrameReleaseTimer;

// One callback object shared by many listener interfaces; "kind" selects which target handles a call.
public final class TaggedCallback2 implements EventSet.EventCallback, FrameReleaseTimer.DisplayWatcher.Listener, ValueConsumer, NativeAdHolder.LoadListener, IUnityAdsTokenListener, EventDatabase.CursorFunction, PlayerListeners.Event, ListenerRegistry.ListenerCallback, HandlerSource, PendingComponent.Handler, Continuation, OnSuccessListener, n6_2, com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder.ViewBinder, ActivityResultCallback, com.velvotra.core.AdsManager.NativeAdLoadedListener, ProgressAnimation.Listener, ThinkItem.ThinkItemClickListener, ItemConsumer, TitleBar.MenuItemAction, PagerController.Callback, PaletteView.PaletteListener, consent.CompletionCallback, AdController.ClosedListener {
  /**
   * Selects the branch in the methods that switch on it (for example 3 in accept, 16 in
   * onActivityResult, 19, 20 and the default in onItemClick); onColorSelected passes it on
   * unchanged.
   */
  public final int kind;
  /**
   * Receives the event; each method casts it to its own type, so one instance only works for the
   * methods whose cast matches this object.
   */
  public final Object target;

  public TaggedCallback2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Ignores kind and the instance's own state beyond target, returning whatever v5_2.b yields for
   * the target cast to v5_2 and the given flag.
   */
  @Override
  public final l6_2 a(boolean z) {
    return v5_2.b((v5_2)this.target, z);
  }

  /**
   * Kind 3 forwards value as a JobResult to a job callback; every other kind treats target as a
   * DisguiseLockPresenter and value as the loaded list.
   */
  @Override
  public final void accept(Object value) {
    int kind = this.kind;
    Object target = this.target;
    switch(kind) {
    case 3:
      ((JobRunner.Callback)target).onResult((JobResult)value);
      return;
    default: {
      PresenterBase presenter = (DisguiseLockPresenter)target;
      List modes = (List)value;
      DisguiseLockView view = (DisguiseLockView)presenter.view;
      // A presenter with no attached view drops the list, and no preference or lock state changes.
      if (view != null) {
        // Only a non-empty list marks the disguise lock as initialised and enables it; a null or
        // empty list is still handed to the view, but nothing is persisted.
        if (!CommonUtils.isNullOrEmptyCollection(modes)) {
          SharedPreferences preferences = view.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor;
          // getSharedPreferences is guarded for null here, so the flag write is skipped rather
          // than failing.
          if (preferences == null) {
            editor = null;
          } else {
            editor = preferences.edit();
          }

          if (editor != null) {
            editor.putBoolean("is_disguise_lock_inited", true);
            editor.apply();
          }

          // The lock is enabled before the view receives the list, so the view already sees the
          // enabled state when it renders.
          AppLockManager.getInstance(view.getContext()).setDisguiseLockEnabled(true);
          view.onAppsLoaded(modes);
        } else {
          view.onAppsLoaded(modes);
        }
      }

      return;
    }
    }
  }

  /**
   * Reads every remaining row of the cursor, taking the count from column 0 and the source from
   * column 1, and records each row as dropped with reason MESSAGE_TOO_OLD. An empty cursor records
   * nothing, and the cursor is left where iteration ends. The null return is the function's
   * result.
   */
  @Override
  public final Object apply(Object value) {
    EventDatabase database = (EventDatabase)this.target;
    Cursor cursor = (Cursor)value;
    while (cursor.moveToNext()) {
      int eventCount = cursor.getInt(0);
      String source = cursor.getString(1);
      database.recordDroppedEvent(eventCount, DroppedEventLog.Reason.MESSAGE_TOO_OLD, source);
    }

    return null;
  }

  @Override
  public final void register(SourceHandler handler) {
    DeferredHandlerSource source = (DeferredHandlerSource)this.target;
    // Locking on the source makes the delegate check and the registration one step, so the
    // delegate cannot be swapped between them.
    synchronized(source) {
      // While the real source is not available yet, keep the handler for later.
      if (source.delegate instanceof DisabledHandlerSource) {
        source.pending.add(handler);
      }

      // The handler is registered with the current delegate in both cases, including after being
      // queued.
      source.delegate.register(handler);
    }
  }

  /**
   * Position is not used; only id picks the action, and ids with no branch do nothing.
   */
  @Override
  public final void onItemClick(int position, int id) {
    int kind = this.kind;
    SharedPreferences.Editor editor = null;
    Object target = this.target;
    switch(kind) {
    case 19: {
      Context context = (AntivirusSettingsActivity)target;
      if (id == 2) {
        context.startActivity(new Intent(context, AntivirusIgnoreListMainActivity.class));
      } else if (id == 3) {
        context.startActivity(new Intent(context, VirusPatternUpdateActivity.class));
        Analytics.getInstance().logEvent("click_check_update_pattern", null);
      } else if (id == 4) {
        SharedPreferences preferences = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        SharedPreferences.Editor versionEditor;
        if (preferences == null) {
          versionEditor = null;
        } else {
          versionEditor = preferences.edit();
        }

        if (versionEditor != null) {
          versionEditor.putInt("pattern_version_code", 0);
          versionEditor.apply();
        }

        SharedPreferences timePreferences = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        if (timePreferences != null) {
          editor = timePreferences.edit();
        }

        if (editor != null) {
          editor.putLong("last_check_virus_pattern_update_time", 0L);
          editor.apply();
        }
      }

      return;
    }
    case 20: {
      BreakInAlertSettingActivity activity = (BreakInAlertSettingActivity)target;
      // Only id 201 opens the dialog; other ids return without effect.
      if (id == 201) {
        new BreakInAlertSettingActivity.ChooseEntriesAllowedCountDialogFragment().showSafely(activity, "ChooseEntriesAllowedCountDialogFragment");
      }

      return;
    }
    default: {
      Context context = (LicenseDeveloperActivity)target;
      // For the developer screen, id 1 clears the saved purchase, 2 opens SuggestOneSaleActivity,
      // 3 launches ChristmasSaleActivity with false, 4 opens SuggestRemoveAdsActivity, and 5 opens
      // the license debug screen; any other id returns.
      if (id != 1) {
        if (id != 2) {
          if (id != 3) {
            if (id != 4) {
              if (id != 5) {
                return;
              }

              Intent intent = new Intent(context, LicenseDebugActivity.class);
              String productItems = RemoteConfig.getInstance().getString("PlayIabProductItems", null);
              String skuConfig;
              // When the remote config value is null or empty, the built-in JSON is used: four
              // product items (1m, 3m and 1y subscriptions plus a lifetime purchase) with the 1y
              // subscription recommended. Otherwise, the remote value is URL-decoded and passed as
              // is.
              if (TextUtils.isEmpty(productItems)) {
                skuConfig = "{\n  \"iab_product_items\": [\n    {\n      \"iab_item_type\": \"subs\",\n      \"product_item_id\": \"subs.vip.1m.01\",\n      \"subscription_period\": \"1m\"\n    },\n    {\n      \"iab_item_type\": \"subs\",\n      \"product_item_id\": \"subs.vip.3m.01\",\n      \"subscription_period\": \"3m\",\n      \"discount_percent\": 0.35\n    },\n    {\n      \"iab_item_type\": \"subs\",\n      \"product_item_id\": \"subs.vip.1y.01\",\n      \"subscription_period\": \"1y\",\n      \"support_free_trial\": true,\n      \"free_trial_days\": 3,\n      \"discount_percent\": 0.7\n    },\n    {\n      \"iab_item_type\": \"iap\",\n      \"product_item_id\": \"iap.vip.lifetime.01\",\n      \"discount_percent\": 0.75\n    }\n  ],\n  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n}";
              } else {
                skuConfig = URLDecoder.decode(productItems);
              }

              intent.putExtra("sku_config", skuConfig);
              context.startActivity(intent);
              return;
            }

            context.startActivity(new Intent(context, SuggestRemoveAdsActivity.class));
            return;
          }

          ChristmasSaleActivity.launch(context, false);
          return;
        }

        SuggestOneSaleActivity.start(context);
        return;
      }

      // Id 1 clears the active purchase stored under "default" and also nulls the matching
      // "previous_active_purchase_data_default" entry, so both stored copies are emptied.
      LicenseManager.getInstance().saveActivePurchase("default", null);
      PreferenceStore.instance.putString(AppContext.context, "previous_active_purchase_data_default", null);
      return;
    }
    }
  }

  @Override
  public final void onActivityResult(Object value) {
    int kind = this.kind;
    Object target = this.target;
    switch(kind) {
    // Kind 16 ignores the result's code and data and always asks the presenter to reload with
    // true.
    case 16: {
      PresenterActivity activity = (BasePurchaseActivity)target;
      ActivityResult result = (ActivityResult)value;
      ((LicenseUpgradeContract)activity.presenterHolder.getPresenter()).reload(true);
      return;
    }
    default: {
      // The default branch answers the browser's pending file-chooser callback from the picker
      // result.
      WebBrowserActivity activity = (WebBrowserActivity)target;
      ActivityResult result = (ActivityResult)value;
      // -1 is Activity.RESULT_OK. The callback gets the URI only when the pick succeeded and
      // returned a non-null URI, and gets null otherwise.
      if (result.getResultCode() == -1) {
        Intent data = result.getData();
        if (data != null) {
          Uri uri = data.getData();
          if (uri != null) {
            ValueCallback callback = activity.filePathCallback;
            if (callback != null) {
              callback.onReceiveValue(new Uri[]{uri});
              activity.filePathCallback = null;
            }
          }
        }
      }

      // After a successful pick, the field is already null, so this only runs on cancel, missing
      // data or a null URI. It answers the WebView with null so a pending callback is answered
      // exactly once.
      if (activity.filePathCallback != null) {
        activity.filePathCallback.onReceiveValue(null);
      }

      // Clearing the field even when it was already null leaves no stale callback for the next
      // chooser.
      activity.filePathCallback = null;
      return;
    }
    }
  }

  @Override
  public final void updateRefreshRate(Display display) {
    FrameReleaseTimer timer = (FrameReleaseTimer)this.target;
    if (display != null) {
      // The period is one second divided by the display rate, truncated to a long, and the release
      // offset is 80% of it. At 60 Hz: 1e9 / 60 gives 16666666 ns, and 16666666 * 80 / 100 gives
      // 13333332 ns.
      timer.releaseOffsetNs = (timer.refreshPeriodNs = (long)(1.0E9D / display.getRefreshRate())) * 80L / 100L;
    } else {
      LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // Without a display, both timer fields are set to the same large negative value.
      timer.refreshPeriodNs = -9223372036854775807L;
      timer.releaseOffsetNs = -9223372036854775807L;
    }
  }

  /**
   * Ignores kind. The target must be a PermissionSlide, and the bound view must contain the
   * background panel, app image and app icon ids. The background is tinted with the slide's
   * colour, the illustration and launcher icon are drawn, and the icon is loaded through the
   * slide's context.
   */
  @Override
  public final void bind(View view) {
    GuideAppearance item = (GuideAppearance)this.target;
    ImageView backgroundView = (ImageView)view.findViewById(R.id.iv_background_panel);
    FeatureGates.PermissionSlide slide = (FeatureGates.PermissionSlide)item;
    backgroundView.setColorFilter(slide.getBackgroundColor());
    ((ImageView)view.findViewById(R.id.iv_app)).setImageDrawable(slide.getIllustration());
    ((ImageView)view.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon)).setImageDrawable(ContextCompat.getDrawable(slide.context, R.drawable.ic_launcher_big));
  }

  @Override
  public final void onTitleButtonClick(View view) {
    int kind = this.kind;
    Object target = this.target;
    switch(kind) {
    // Kind 22 opens the clipboard manager settings; every other kind fills and shows the photo
    // detail panel.
    case 22: {
      Context context = (ClipboardManagerActivity)target;
      context.startActivity(new Intent(context, ClipboardManagerSettingsActivity.class));
      return;
    }
    default: {
      PhotoViewFragment fragment = (PhotoViewFragment)target;
      // The photo is looked up by the pager's current item, so the details match the page on
      // screen when the button is pressed.
      PhotoViewFragment.PhotoInfo photo = fragment.photoSource.getPhotoInfo(fragment.viewPager.getCurrentItem());
      // A null photo leaves the detail panel untouched and hidden or shown as it was.
      if (photo != null) {
        ((TextView)fragment.detailView.findViewById(R.id.tv_name_value)).setText(photo.getDisplayName());
        ((TextView)fragment.detailView.findViewById(R.id.tv_path_value)).setText(photo.getPath());
        ((TextView)fragment.detailView.findViewById(R.id.tv_file_size_value)).setText(FileSizeFormatter.format(1, photo.getSize()));
        ((TextView)fragment.detailView.findViewById(R.id.tv_dimension_value)).setText(fragment.detailView.getContext().getString(R.string.image_size, photo.getWidth(), photo.getHeight()));
        ((TextView)fragment.detailView.findViewById(R.id.tv_taken_time_value)).setText(DateUtils.formatDateTime(fragment.detailView.getContext(), photo.getLastModified(), 21));
        // The panel is made visible only after all five fields are filled.
        fragment.detailView.setVisibility(View.VISIBLE);
      }

      return;
    }
    }
  }

  /**
   * Value is always the listener to notify. Kind 0 passes the player's M value to
   * onPlaybackUpdate, kind 1 passes the PlaybackDetails target itself to onDetailsChanged, and any
   * other kind passes the outer controller's current state to onStateChanged.
   */
  @Override
  public final void invoke(Object value) {
    int kind = this.kind;
    Object target = this.target;
    switch(kind) {
    case 0: {
      androidx.media3.exoplayer.e_2 player = (androidx.media3.exoplayer.e_2)target;
      ((PlayerEventsPublisher.PlayerEventListener)value).onPlaybackUpdate(player.M);
      return;
    }
    case 1: {
      PlaybackDetails details = (PlaybackDetails)target;
      ((PlayerEventsPublisher.PlayerEventListener)value).onDetailsChanged(details);
      return;
    }
    default: {
      PlayerController.InternalListener listener = (PlayerController.InternalListener)target;
      ((PlayerEvents.PlayerListener)value).onStateChanged(listener.outer.currentState);
      return;
    }
    }
  }

  @Override
  public final void handle(ValueProvider provider) {
    RolloutsSubscriber subscriber = (RolloutsSubscriber)this.target;
    ((RolloutsRegistrar)provider.get()).register(subscriber);
    // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for that
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
    }
  }

  @Override
  public final void onClosed() {
    ((AdController.Callback)this.target).outer.setLoading(false);
  }

  @Override
  public final void onComplete() {
    // Runs after the consent step completes; the order matters because the ad manager must hold
    // the activity before startLoading is called.
    LandingActivity activity = (LandingActivity)this.target;
    LandingActivity.logger.debug("After handle ads ump");
    if (AppPreferences.isDebugEnabled(activity)) {
      // This toast appears only when debug mode is on.
      Toast.makeText(activity, "UMP handled", Toast.LENGTH_SHORT).show();
    }

    Analytics.getInstance().flush();
    com.velvotra.core.AdsManager.getInstance().setHeldActivity(activity);
    com.velvotra.core.AdsManager.getInstance().startLoading();
    // The app-open ad is attempted only while the activity is still alive; loading still starts
    // even if it is finishing.
    if (!activity.isFinishing()) {
      activity.tryShowAppOpenAd();
    }
  }

  @Override
  public final void onNativeAdLoaded() {
    int kind = this.kind;
    Object target = this.target;
    switch(kind) {
    case 17: {
      // Kind 17 shows the ad container and hides the placeholder before rendering, using layout
      // view_ads_native_5 with its media, icon, title, body, options and button ids.
      NativeAppOpenActivity activity = (NativeAppOpenActivity)target;
      activity.adContainer.setVisibility(View.VISIBLE);
      activity.placeholderView.setVisibility(View.GONE);
      activity.nativeAd.showNativeAd(activity.adContainer, new NativeAdInfo(R.layout.view_ads_native_5, R.id.v_mediaViewContainer, R.id.iv_icon, R.id.tv_title, R.id.tv_body, R.id.v_options, R.id.btn_cta), activity.sceneId, new NativeAppOpenAdListener(activity));
      return;
    }
    default: {
      SelmeMexMainActivity activity = (SelmeMexMainActivity)target;
      // A finishing activity skips everything, so a late load result does not touch its views.
      if (!activity.isFinishing()) {
        LinearLayout adContainer = (LinearLayout)activity.findViewById(R.id.ll_ad_container);
        // The container gets background colour -1 before the ad is drawn into it with the default
        // native layout and scene "N_SelmeMex".
        adContainer.setBackgroundColor(-1);
        adContainer.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rl_native_ad_placeholder_1).setVisibility(View.GONE);
        activity.bannerAd.showNativeAd(adContainer, AdLayouts.defaultNativeLayout(), "N_SelmeMex", new DefaultNativeAdCallback());
      }

      return;
    }
    }
  }

  @Override
  public final void onSuccess(Object value) {
    int kind = this.kind;
    Object target = this.target;
    switch(kind) {
    case 12: {
      FirebaseMessaging messaging = (FirebaseMessaging)target;
      TopicSync topicSync = (TopicSync)value;
      // Kind 12 starts the topic sync only when messaging.g.b() returns true; otherwise the sync
      // object is left idle.
      if (messaging.g.b()) {
        topicSync.startIfNeeded();
      }

      return;
    }
    default:
      // Every other kind passes the handler target and the result value to Q0.a.
      Q0.a((ResultHandler)target, value);
      return;
    }
  }

  @Override
  public final void onUnityAdsTokenReady(String token) {
    // Ignores kind; forwards the token together with the target cast to SignalCallbacks.
    UnityMediationAdapter.a((SignalCallbacks)this.target, token);
  }

  /**
   * Ignores the task and its outcome; each call counts the latch down once, and the continuation's
   * result is null.
   */
  @Override
  public final Object then(Task task) {
    CountDownLatch latch = (CountDownLatch)this.target;
    latch.countDown();
    return null;
  }

  @Override
  public final void onColorSelected(int color) {
    // Builds a new SwitchingListener from the same target and kind on every call and delegates the
    // colour to it, so any per-kind routing for colours happens there.
    new SwitchingListener(this.target, this.kind).onColorSelected(color);
  }

  @Override
  public final void onFinished() {
    ((PhotoCompressingActivity)this.target).onDelayedResume();
  }
}
