/*
 * Builds the set of cards shown on a task result page. populateCards collects candidate feature
 * cards from preference timestamps, feature states and the given module id, then splits them by
 * priority. It requests two priority-1 cards and fills the remaining slots toward four from the
 * rest, tinting each chosen feature card. It may also put an ad card first, and finally replaces
 * its child views with one card view per chosen card, calling load() on each. The created views
 * are kept in cards.
 */
package fancy.lib.common.taskresult.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.app.JobIntentService;

import app.callback.CallbackAdapter;
import app.callback.CallbackAdapter2;

import cardmodel.AdsCard;
import card.FeatureCard;
import cardmodel.ResultCard;

import cardview.FeatureCardView;
import cardview.ResultCardView;

import compat.ColorUtils;

import app.core.FeatureGates;
import app.core.JunkCleanColors;

import fancy.lib.applock.service.RefreshInstalledRecommendToLockAppsCacheJobIntentService;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import model.AppInfo;

import applock.AppLockController;

import lockrecommend.RecommendToLockAppsController;

import logging.Logger2;

import cleanconfig.NotificationCleanConfigManager;
import telsara.TelsaRaSettings;

import app.recommend.AppLockNetworkSpeedCardClick;
import app.recommend.AppManagerObleBexCardClick;
import app.recommend.BindNotificationCardClick;
import app.recommend.JunkCleanVideoCompressCardClick;
import app.recommend.TelsaRaNetworkTrafficCardClick;
import app.recommend.RecommendedFeature;
import app.recommend.WifiSecuritySimilarPhotoCardClick;

import strings.StringUtils;

import toolbar.ToolbarToggleHelper;

import toolbarconfig.ToolbarStatus;

import utils.DimensionUtils;
import utils.FileSizeFormatter;
import util.FileUtils;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class TaskResultView extends LinearLayout {

    /**
     * Card views created by the last populateCards call, in display order. The field is replaced
     * on each call, not appended to, and is null before the first call.
     */
    public ArrayList cards;

    public TaskResultView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Cards stack from top to bottom.
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * moduleId removes cards: 4 drops the notification clean card, 12 the Wi-Fi card, 1 the
     * storage card and 7 the similar photos card, and 100 suppresses the ad card. moduleName goes
     * into RecommendedFeature, whose label decides whether an ad card is added.
     */
    public final void populateCards(int moduleId, String moduleName) {
        Context context = getContext();
        // 在 Dialog 情况下的 Activity 不为空判断
        if (context == null || (context instanceof Activity && (((Activity)context).isFinishing() || ((Activity)context).isDestroyed()))) {
            // With no context, or a finishing or destroyed Activity, nothing is built and the
            // previous views are left as they are.
            return;
        }

        // This single instance is shared by every click handler below, and its label is read after
        // the cards are chosen.
        RecommendedFeature inf = new RecommendedFeature(getContext(), moduleId, moduleName);

        ArrayList<ResultCard> cardList = new ArrayList<>();
        // 通知栏清理
        if (moduleId != 4 && !TelsaRaSettings.isEnabled(NotificationCleanConfigManager.getInstance(context).config)) {
            // Offered only while the notification cleaner is off and the module is not 4. Priority
            // 1 puts it in the high-priority pool, which holds at most this card and the app lock
            // card.
            FeatureCard telsaRaCard = new FeatureCard();
            telsaRaCard.iconResId = R.drawable.ic_vector_notification_clean;
            telsaRaCard.title = context.getString(R.string.title_notification_clean);
            telsaRaCard.description = context.getString(R.string.enable_notification_cleaner_desc);
            telsaRaCard.buttonText = context.getString(R.string.enable);
            telsaRaCard.clickListener = telsaRaCard.buttonClickListener = new TelsaRaNetworkTrafficCardClick(inf, 0);
            telsaRaCard.priority = 1;
            cardList.add(telsaRaCard);
        }

        // 应用锁
        SharedPreferences appLockPrefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A null preferences object counts as lock disabled; the app lock card is considered only
        // while the lock is off.
        boolean lockEnabled = appLockPrefs != null && appLockPrefs.getBoolean("lock_enabled", false);

        if (!lockEnabled) {
            // The cache and its timestamp are read through the app lock controller's context, the
            // same context the refresh job is enqueued with.
            Context lockContext = AppLockController.getInstance(context).config.context;
            SharedPreferences lockPrefs = lockContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            String cachedPackageNames;
            if (lockPrefs == null) {
                cachedPackageNames = null;
            } else {
                cachedPackageNames = lockPrefs.getString("installed_recommend_to_lock_apps_cache", null);
            }
            // The cache is a '|'-separated list of package names; for example, "a.b|c.d|e.f"
            // splits into 3 names.
            boolean cacheEmpty = TextUtils.isEmpty(cachedPackageNames);
            Logger2 lockLog = RecommendToLockAppsController.log;
            String[] packageNames;
            if (cacheEmpty) {
                // An empty or missing cache only queues the refresh job; packageNames stays null,
                // so no app lock card is added in this call.
                lockLog.info("No Recommend Installed Apps, refresh cache now");
                int jobState = RefreshInstalledRecommendToLockAppsCacheJobIntentService.jobState;
                // JobIntentService requires every enqueue for one service class to use the same
                // job id, which is why 180903 appears in both places.
                JobIntentService.enqueueWork(lockContext, RefreshInstalledRecommendToLockAppsCacheJobIntentService.class, 180903,
                        new Intent(lockContext, RefreshInstalledRecommendToLockAppsCacheJobIntentService.class));
                packageNames = null;
            } else {
                long now = System.currentTimeMillis();
                SharedPreferences cacheTimePrefs = lockContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                // A missing timestamp reads as 0, which makes the age very large, so a refresh is
                // queued.
                long sinceLastRefresh = now - (cacheTimePrefs == null ? 0L
                        : cacheTimePrefs.getLong("cache_installed_recommend_to_lock_apps_time", 0L));
                // A negative age (the clock moved back) or an age over 86400000 ms (24 hours)
                // queues a refresh, but the cached names are still used for this call.
                if (sinceLastRefresh < 0L || sinceLastRefresh > 86400000L) {
                    lockLog.info("More than 1 day since last refresh Installed Recommend to lock Apps, refresh again.");
                    int jobState = RefreshInstalledRecommendToLockAppsCacheJobIntentService.jobState;
                    JobIntentService.enqueueWork(lockContext, RefreshInstalledRecommendToLockAppsCacheJobIntentService.class, 180903,
                            new Intent(lockContext, RefreshInstalledRecommendToLockAppsCacheJobIntentService.class));
                }
                packageNames = cachedPackageNames.split("\\|");
            }

            if (packageNames != null && packageNames.length > 0) {
                FeatureCard appLockCard = null;

                if (packageNames.length != 0) {
                    appLockCard = new FeatureCard();
                    appLockCard.iconResId = R.drawable.ic_vector_lock;
                    appLockCard.title = context.getString(R.string.title_app_lock);
                    // The count in the text is the number of cached names, not installed ones; 5
                    // cached names with 3 installed still passes 5 to the plural string.
                    appLockCard.description = Html.fromHtml(context.getResources().getQuantityString(R.plurals.notification_title_applock, packageNames.length, packageNames.length));
                    ArrayList installedApps = new ArrayList();
                    int count = packageNames.length;

                    for (int i = 0; i < count; ++i) {
                        String packageName = packageNames[i];
                        // Packages that are no longer installed are left out of the card's app
                        // list.
                        if (ScreenUtils.isAppInstalled(context, packageName)) {
                            installedApps.add(new AppInfo(packageName));
                        }
                    }

                    appLockCard.apps = installedApps;
                    // showMore depends on the number of cached names being above 3, not on the
                    // number of installed apps.
                    appLockCard.showMore = packageNames.length > 3;
                    appLockCard.buttonText = context.getString(R.string.protect);
                    appLockCard.clickListener = appLockCard.buttonClickListener = new AppLockNetworkSpeedCardClick(inf, 0);
                }

                if (appLockCard != null) {
                    appLockCard.priority = 1;
                    cardList.add(appLockCard);
                }
            }
        }

        // Wifi安全
        FeatureCard wifiSecurityCard = new FeatureCard();
        wifiSecurityCard.iconResId = R.drawable.ic_vector_task_result_wifi_security;
        wifiSecurityCard.title = context.getString(R.string.title_wifi_security);
        wifiSecurityCard.description = context.getString(R.string.card_desc_wifi_security_scan);
        wifiSecurityCard.buttonText = context.getString(R.string.scan);
        wifiSecurityCard.clickListener = wifiSecurityCard.buttonClickListener = new WifiSecuritySimilarPhotoCardClick(inf, 0);
        // Every card from here on has priority 2 and goes to the normal pool.
        wifiSecurityCard.priority = 2;

        long currentTimeMillis = System.currentTimeMillis();
        // A missing preferences object or key gives -1, so a network that was never scanned always
        // passes the age check.
        long lastWifiScanTime = context.getSharedPreferences("wifi_security", Context.MODE_PRIVATE) == null ? -1 : context.getSharedPreferences("wifi_security", Context.MODE_PRIVATE).getLong("current_wifi_last_scan_time", -1);

        // 604800000 ms is 7 days. The card is skipped for module 12 or when a scan happened within
        // the last week.
        if (moduleId != 12 && currentTimeMillis - lastWifiScanTime > 604800000) {
            cardList.add(wifiSecurityCard);
        }

        // 磁盘和清理
        if (moduleId != 1) {
            FeatureCard storageCard = new FeatureCard();
            storageCard.iconResId = R.drawable.ic_vector_storage;
            storageCard.title = context.getString(R.string.storage_space);

            // Figures come from the external storage root; the used amount is total minus
            // available.
            FileUtils.StorageInfo storageInfo = FileUtils.getStorageInfo(Environment.getExternalStorageDirectory().getAbsolutePath());
            long totalSize = storageInfo.total;
            long usedSize = totalSize - storageInfo.available;
            String usedText = FileSizeFormatter.format(1, usedSize);
            String totalText = FileSizeFormatter.format(1, totalSize);
            storageCard.progressBackgroundColor = ColorUtils.getColor(context, R.color.progress_background);

            storageCard.showProgress = true;
            // The percentage is computed in long arithmetic before the int cast, e.g. 56 of 64
            // units gives 5600 / 64 = 87. A zero total yields 0 instead of dividing by zero.
            storageCard.progress = totalSize == 0 ? 0 : (int) (100L * usedSize / totalSize);
            // At 85 percent or more the bar takes the red start color, so 87 is red; below 85 it
            // takes blue.
            storageCard.progressColor = storageCard.progress >= 85 ? JunkCleanColors.getInstance(context).redColors.startColor : JunkCleanColors.getInstance(context).blueColors.startColor;
            // The text shows the used size, a slash, then the total size, each formatted by
            // FileSizeFormatter.
            storageCard.description = StringUtils.concat(usedText, "/", totalText);
            storageCard.buttonText = context.getString(R.string.clean);
            storageCard.clickListener = storageCard.buttonClickListener = new JunkCleanVideoCompressCardClick(inf, 0);
            storageCard.priority = 2;
            cardList.add(storageCard);
        }

        // 工具栏
        if (!ToolbarStatus.isEnabled(ToolbarToggleHelper.getInstance(context).config)) {
            FeatureCard toolbarCard = new FeatureCard();
            toolbarCard.iconResId = R.drawable.ic_vector_notification_toolbar;
            toolbarCard.title = context.getString(R.string.title_toolbar);
            toolbarCard.description = context.getString(R.string.enable_toolbar_desc);
            toolbarCard.buttonText = context.getString(R.string.enable);
            toolbarCard.clickListener = toolbarCard.buttonClickListener = new CallbackAdapter(inf, 23);
            toolbarCard.priority = 2;
            cardList.add(toolbarCard);
        }

        // 安全浏览器
        long lastObleBexTime = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE) == null ? 0 :
                context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).getLong("last_entered_secure_browser_time", 0);

        // 172800000 ms is 2 days. A missing entry reads as 0, so a browser that was never opened
        // always passes.
        if (System.currentTimeMillis() - lastObleBexTime > 172800000) {
            FeatureCard obleBexCard = new FeatureCard();
            obleBexCard.iconResId = R.drawable.ic_vector_task_result_card_icon_secure_browser;
            obleBexCard.title = context.getString(R.string.title_secure_browser);
            obleBexCard.description = context.getString(R.string.try_secure_browser_desc);
            obleBexCard.buttonText = context.getString(R.string.th_try);
            obleBexCard.clickListener = obleBexCard.buttonClickListener = new AppManagerObleBexCardClick(inf, 1);
            obleBexCard.priority = 2;
            cardList.add(obleBexCard);
        }

        // 应用管理
        FeatureCard appManagerCard = new FeatureCard();
        // Added with no condition, as are the network traffic, recent apps, video compression and
        // battery info cards below, so the normal pool always holds at least these five cards.
        appManagerCard.iconResId = R.drawable.ic_vector_task_result_app_manager;
        appManagerCard.title = context.getString(R.string.title_app_manager);
        appManagerCard.description = context.getString(R.string.check_app_memory_desc);
        appManagerCard.buttonText = context.getString(R.string.check);
        appManagerCard.clickListener = appManagerCard.buttonClickListener = new AppManagerObleBexCardClick(inf, 0);
        appManagerCard.priority = 2;
        cardList.add(appManagerCard);

        // 通知栏权限
        if (context instanceof Activity) {
            // Offered only when the view's context is itself an Activity and this gate is off.
            if (!FeatureGates.isConfig5On(context)) {
                FeatureCard permissionCard = new FeatureCard();
                permissionCard.iconResId = R.drawable.ic_vector_permission;
                permissionCard.title = context.getString(R.string.notification_permission);
                permissionCard.description = context.getString(R.string.enable_notification_permission_desc);
                permissionCard.buttonText = context.getString(R.string.enable);
                permissionCard.clickListener = permissionCard.buttonClickListener = new BindNotificationCardClick(inf, 0);
                permissionCard.priority = 2;
                cardList.add(permissionCard);
            }
        }

        // 相似照片
        if (moduleId != 7) {
            FeatureCard similarPhotosCard = new FeatureCard();
            similarPhotosCard.iconResId = R.drawable.ic_vector_task_result_similar_photos;
            similarPhotosCard.title = context.getString(R.string.title_similar_photos);
            similarPhotosCard.description = context.getString(R.string.card_message_check_similar_photos);
            similarPhotosCard.buttonText = context.getString(R.string.check);
            similarPhotosCard.clickListener = similarPhotosCard.buttonClickListener = new WifiSecuritySimilarPhotoCardClick(inf, 1);
            similarPhotosCard.priority = 2;
            cardList.add(similarPhotosCard);
        }

        // 网络流量
        FeatureCard networkTrafficCard = new FeatureCard();
        networkTrafficCard.iconResId = R.drawable.ic_vector_task_result_network_traffic;
        networkTrafficCard.title = context.getString(R.string.title_network_traffic);
        networkTrafficCard.description = context.getString(R.string.network_traffic_desc);
        networkTrafficCard.buttonText = context.getString(R.string.scan);
        networkTrafficCard.clickListener = networkTrafficCard.buttonClickListener = new TelsaRaNetworkTrafficCardClick(inf, 1);
        networkTrafficCard.priority = 2;
        cardList.add(networkTrafficCard);

        // 最近使用的程序
        FeatureCard recentAppsCard = new FeatureCard();
        recentAppsCard.iconResId = R.drawable.ic_vector_task_result_card_icon_recent_apps;
        recentAppsCard.title = context.getString(R.string.title_recent_apps);
        recentAppsCard.description = context.getString(R.string.desc_recent_apps);
        recentAppsCard.buttonText = context.getString(R.string.view);
        recentAppsCard.clickListener = recentAppsCard.buttonClickListener = new CallbackAdapter2(inf, 15);
        recentAppsCard.priority = 2;
        cardList.add(recentAppsCard);

        // 视频压缩
        FeatureCard videoCompressCard = new FeatureCard();
        videoCompressCard.iconResId = R.drawable.ic_vector_task_result_card_icon_video_compressor;
        videoCompressCard.title = context.getString(R.string.title_video_compress);
        videoCompressCard.description = context.getString(R.string.desc_video_compress);
        videoCompressCard.buttonText = context.getString(R.string.try_now);
        videoCompressCard.clickListener = videoCompressCard.buttonClickListener = new JunkCleanVideoCompressCardClick(inf, 1);
        videoCompressCard.priority = 2;
        cardList.add(videoCompressCard);

        // 电池信息
        FeatureCard batteryInfoCard = new FeatureCard();
        batteryInfoCard.iconResId = R.drawable.ic_vector_task_result_card_icon_battery_info;
        batteryInfoCard.title = context.getString(R.string.title_battery_info);
        batteryInfoCard.description = context.getString(R.string.battery_info_desc);
        batteryInfoCard.buttonText = context.getString(R.string.check);
        batteryInfoCard.clickListener = batteryInfoCard.buttonClickListener = new BindNotificationCardClick(inf, 1);
        batteryInfoCard.priority = 2;
        cardList.add(batteryInfoCard);

        // 一天内没有进行过网络测速
        long lastSpeedTestTime = context.getSharedPreferences("network_speed_test", Context.MODE_PRIVATE) == null ? 0 :
                context.getSharedPreferences("network_speed_test", Context.MODE_PRIVATE).getLong("last_network_speed_test_time", 0);
        // Shown when no test was ever recorded (0 or less) or the last test was more than 86400000
        // ms (1 day) ago.
        if (lastSpeedTestTime <= 0 || System.currentTimeMillis() - lastSpeedTestTime > 86400000) {
            FeatureCard speedTestCard = new FeatureCard();
            speedTestCard.iconResId = R.drawable.ic_vector_speed_test_result_card;
            speedTestCard.title = context.getString(R.string.title_network_speed_test);
            speedTestCard.description = context.getString(R.string.desc_test_network_speed);
            speedTestCard.buttonText = context.getString(R.string.text_test_btn);
            speedTestCard.clickListener = speedTestCard.buttonClickListener = new AppLockNetworkSpeedCardClick(inf, 1);
            speedTestCard.priority = 2;
            cardList.add(speedTestCard);
        }

        // Cards with priority 1 go to the high-priority list and any other value goes to the
        // normal list, keeping the order they were added in.
        ArrayList<ResultCard> highPriorityCards = new ArrayList<>();
        ArrayList<ResultCard> normalCards = new ArrayList<>();
        Iterator<ResultCard> cardIterator = cardList.iterator();
        while (cardIterator.hasNext()) {
            ResultCard card = cardIterator.next();
            if (card.priority == 1) {
                highPriorityCards.add(card);
                continue;
            } else {
                normalCards.add(card);
                continue;
            }

        }

        // Two high-priority cards are requested first, then normal cards for the remaining 4 −
        // size slots. For example, one high-priority card leaves a request for 3 normal cards, and
        // none leaves a request for 4.
        ArrayList<ResultCard> shownCards = RecommendedFeature.pickRandomItems(2, highPriorityCards);
        shownCards.addAll(RecommendedFeature.pickRandomItems(4 - shownCards.size(), normalCards));


        // Backgrounds cycle through five colors in display order, so a sixth feature card would
        // get the first color again. Only FeatureCards advance the index.
        int colorIndex = 0;
        Iterator<ResultCard> colorIterator = shownCards.iterator();
        while (colorIterator.hasNext()) {
            ResultCard card = colorIterator.next();
            if (card instanceof FeatureCard) {
                ((FeatureCard)card).backgroundColor = new int[]{ColorUtils.getColor(context, R.color.card_bg_color_1), ColorUtils.getColor(context, R.color.card_bg_color_2), ColorUtils.getColor(context, R.color.card_bg_color_3), ColorUtils.getColor(context, R.color.card_bg_color_4), ColorUtils.getColor(context, R.color.card_bg_color_5)}[colorIndex % 5];
                ++colorIndex;
            }
        }

        String label = inf.label;
        // The ad card is added after tinting, so it gets no background color, and it is inserted
        // at index 0 so it shows first. It is skipped when the label is empty or moduleId is 100.
        if (!TextUtils.isEmpty(label) && moduleId != 100) {
            AdsCard adsCard = new AdsCard();
            adsCard.adScene = label;
            shownCards.add(0, adsCard);
        }

        // Existing child views are removed so that repeated calls do not stack cards.
        this.removeAllViews();

        this.cards = new ArrayList();
        Context viewContext = getContext();
        Iterator<ResultCard> viewIterator = shownCards.iterator();
        while (viewIterator.hasNext()) {
            ResultCard card = viewIterator.next();
            ResultCardView cardView = null;
            // Each model type maps to its own view class; any other ResultCard type produces no
            // view and is skipped below.
            if (card instanceof AdsCard) {
                cardView = new AdsCardView(viewContext, null);
                ((AdsCardView)cardView).setData((AdsCard)card);
            }
            else if (card instanceof FeatureCard) {
                cardView = new FeatureCardView(viewContext, null, 0);
                ((FeatureCardView)cardView).setData((FeatureCard)card);
            }

            if (cardView == null) {
                continue;
            }

            // Each card gets a 5 dp margin on every side. The values -1 and -2 are MATCH_PARENT
            // width and WRAP_CONTENT height.
            int margin = DimensionUtils.dpToPx(5.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(margin, margin, margin, margin);
            this.addView(cardView, layoutParams);
            // load() runs after the view has its data and is attached; for an ad card this starts
            // the ad request.
            cardView.load();
            // Only views that were actually added are recorded, in the same order as on screen.
            this.cards.add(cardView);
        }
    }
}
