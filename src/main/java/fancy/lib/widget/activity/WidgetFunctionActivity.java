/*
 * Shows live previews of four home-screen widgets and lets the user pin any of them. onCreate
 * wires the title bar, the preview views and one click listener per widget, each shared by that
 * widget's add button and its preview. onResume calls refreshWidgets, which redraws the battery
 * estimate, current and info previews from BatteryHelper and BatteryRecordStore, then posts a
 * follow-up on the main looper after five seconds; onPause and onDestroy remove pending posts. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, and a widget-enabled
 * event shows a toast.
 */
package fancy.lib.widget.activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.permission.ui.BaseActivity;

import battery.BatteryHelper;
import battery.BatteryRecordStore;

import buttons.ButtonClickListener;

import app.ui.callback.ClickDispatcher;

import chart.ChartBitmapTarget;
import chart.CurrentChartDrawable;

import app.ui.clicklisteners.AppActionClickListener;
import app.ui.clicklisteners.ScreenshotActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvelix.common.ui.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.compat.NotificationChannelCompat;

import utils.DimensionUtils;

import event.WidgetEvent;

import fancy.lib.videocompress.ui.activity.DispatchClickListener;
import fancy.lib.widget.receiver.AddWidgetBroadcastReceiver;
import fancy.lib.widget.view.BatteryCurrentWidgetView;
import fancy.lib.widget.view.BatteryInfoWidgetView;
import fancy.lib.widget.view.EstimatedBatteryWidgetView;
import fancy.lib.widget.view.StorageUsageWidgetView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import helpers.ListUtils;
import helpers.TextSpanBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.stream.Collectors;

import app.widget.WidgetLayoutListener;

import app.telsara.MultiPurposeClickListener;


import mvp.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import compat.ColorUtils;

import app.welvivio.BackgroundTaskRunnable;

public class WidgetFunctionActivity extends BaseActivity<BasePresenter> {
    /**
     * Passed as the argument to getCurrentRecords for both current charts.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * Bound to the main looper so posted work touches views on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public EstimatedBatteryWidgetView estimatedBatteryWidgetView;
    public BatteryCurrentWidgetView batteryCurrentWidgetView;
    public BatteryInfoWidgetView batteryInfoWidgetView;
    public StorageUsageWidgetView storageUsageWidgetView;

    /**
     * Pin requests need API 26 and a launcher that supports them; otherwise the user is sent to
     * WidgetManualGuideActivity to add the widget by hand.
     */
    public final void runIfPinSupported(Runnable runnable) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {
            runnable.run();
        } else {
            startActivity(new Intent(this, WidgetManualGuideActivity.class));
        }
    }

    @SuppressLint("NewApi")
    public final void addWidget(Class<?> cls, String type) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // The type extra rides on the callback broadcast to AddWidgetBroadcastReceiver so it can
        // tell which widget was pinned.
        Intent intent = new Intent(this, AddWidgetBroadcastReceiver.class);
        intent.putExtra("type", type);
        // A random request code usually yields a PendingIntent distinct from earlier pin requests,
        // since the request code is part of a PendingIntent's identity.
        NotificationChannelCompat.requestPinAppWidget(appWidgetManager,
                new ComponentName(this, cls),
                PendingIntent.getBroadcast(this, new Random().nextInt(), intent, 201326592));
    }

    /**
     * Redraws each battery preview from scratch: text spans are rebuilt and new bitmaps are
     * created on every call, and the storage preview is not touched here.
     */
    public final void refreshWidgets() {
        EstimatedBatteryWidgetView estimatedBatteryWidgetView = this.estimatedBatteryWidgetView;
        BatteryHelper instance = BatteryHelper.getInstance(estimatedBatteryWidgetView.getContext());
        boolean isCharging = instance.isCharging();
        // Charging picks the charging tip and the time until full; otherwise it picks the usage
        // tip and the remaining usage time.
        String batteryElapseDescription = estimatedBatteryWidgetView.getContext().getString(isCharging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging);
        estimatedBatteryWidgetView.statusTextView.setText(batteryElapseDescription);

        // The value is treated as milliseconds: 5430000 gives 5430000 / 3600000 = 1 hour with
        // 1830000 left over, and 1830000 / 60000 = 30 minutes, shown as 01 and 30; minutes
        // truncate and never round up.
        long remaining = isCharging ? instance.getRemainingChargeTime() : instance.remainingUsageTime;
        String hour = String.format(Locale.US, "%02d", remaining / 3600000);
        String minute = String.format(Locale.US, "%02d", (remaining % 3600000) / 60000);
        // Each append is followed by its style: the numbers get size 18 and bold, the unit labels
        // size 12, and apply pushes the result into timeTextView.
        TextSpanBuilder timeSpan = TextSpanBuilder.from(estimatedBatteryWidgetView.timeTextView);
        timeSpan.append(hour);
        timeSpan.setTextSize(18);
        timeSpan.bold = true;
        timeSpan.append(" h  ");
        timeSpan.setTextSize(12);
        timeSpan.append(minute);
        timeSpan.setTextSize(18);
        timeSpan.bold = true;
        timeSpan.append(" m");
        timeSpan.setTextSize(12);
        timeSpan.apply();

        float batteryPercent = instance.getBatteryPercent();
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Round caps on a 3dp stroke give the ring soft ends.
        strokePaint.setStrokeWidth(DimensionUtils.dpToPx(3.0f));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        int imageWidth = DimensionUtils.dpToPx(36.0f);
        int imageHeight = DimensionUtils.dpToPx(36.0f);
        Bitmap strokeBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_4444);
        Canvas strokeCanvas = new Canvas(strokeBitmap);
        // Color bands: at most 25 red, at least 75 the battery color, anything between orange.
        if (batteryPercent <= 25.0f) {
            strokePaint.setColor(ColorUtils.getColor(estimatedBatteryWidgetView.getContext(), R.color.widget_percent_red));
        } else if (batteryPercent >= 75.0f) {
            strokePaint.setColor(ColorUtils.getColor(estimatedBatteryWidgetView.getContext(), R.color.widget_battery_percent));
        } else {
            strokePaint.setColor(ColorUtils.getColor(estimatedBatteryWidgetView.getContext(), R.color.widget_percent_orange));
        }
        // The oval is inset by half the stroke width on every side so the stroke stays inside the
        // 36dp bitmap; the sweep starts at -90 degrees, the top, and runs clockwise batteryPercent
        // * 3.6 degrees, so 50 percent draws a half ring.
        strokeCanvas.drawArc(strokePaint.getStrokeWidth() / 2,
                strokePaint.getStrokeWidth() / 2,
                strokeBitmap.getWidth() - strokePaint.getStrokeWidth() / 2,
                strokeBitmap.getHeight() - strokePaint.getStrokeWidth() / 2,
                -90.0f, batteryPercent * 360.0f / 100.0f, false, strokePaint);
        estimatedBatteryWidgetView.progressImageView.setImageBitmap(strokeBitmap);

        BatteryCurrentWidgetView batteryCurrentWidgetView = this.batteryCurrentWidgetView;
        List<Float> recentCurrents = (List) Arrays.stream(BatteryRecordStore.getInstance().getCurrentRecords(defaultValue))
                .collect(Collectors.toList());
        List<Float> lastFifteenCurrents = recentCurrents;
        // With more than 15 records only the newest 15 are kept, so 40 records leave indices 25 to
        // 39; the readout then shows the last of them.
        if (lastFifteenCurrents.size() > 15) {
            lastFifteenCurrents = lastFifteenCurrents.subList(lastFifteenCurrents.size() - 15, lastFifteenCurrents.size());
        }

        // An empty history shows 0, and the cast to int drops the fraction toward zero, so -123.7
        // becomes -123.
        float latestCurrent = ListUtils.isEmpty(lastFifteenCurrents) ? 0.0f : lastFifteenCurrents.get(lastFifteenCurrents.size() - 1).floatValue();
        TextSpanBuilder currentSpan = TextSpanBuilder.from(batteryCurrentWidgetView.currentTextView);
        currentSpan.append(String.valueOf((int) latestCurrent));
        currentSpan.bold = true;
        currentSpan.setTextSize(18);
        currentSpan.append(" mA");
        currentSpan.setTextSize(12);
        currentSpan.apply();

        int chartWidth = DimensionUtils.dpToPx(40.0f);
        int chartHeight = DimensionUtils.dpToPx(31.0f);
        Bitmap chartBitmap = Bitmap.createBitmap(chartWidth, chartHeight, Bitmap.Config.ARGB_4444);
        Canvas chartCanvas = new Canvas(chartBitmap);
        CurrentChartDrawable currentChartDrawable = new CurrentChartDrawable(batteryCurrentWidgetView.getContext());
        currentChartDrawable.setSize(chartWidth, chartHeight);
        // The chart is given the full record list, not the 15-entry view.
        currentChartDrawable.setData(recentCurrents);
        currentChartDrawable.draw(chartCanvas);
        batteryCurrentWidgetView.chartImageView.setImageBitmap(chartBitmap);

        // The info preview repeats the estimate's status, time text and current readout, reading
        // BatteryHelper and the record store afresh.
        BatteryInfoWidgetView batteryInfoWidgetView = this.batteryInfoWidgetView;
        BatteryHelper batteryInfoHelper = BatteryHelper.getInstance(batteryInfoWidgetView.getContext());
        boolean charging = batteryInfoHelper.isCharging();
        String elapseDescription = batteryInfoWidgetView.getContext().getString(charging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging);
        batteryInfoWidgetView.statusTextView.setText(elapseDescription);
        long duration = charging ? batteryInfoHelper.getRemainingChargeTime() : batteryInfoHelper.remainingUsageTime;
        String infoHour = String.format(Locale.US, "%02d", duration / 3600000);
        String infoMinute = String.format(Locale.US, "%02d", (duration % 3600000) / 60000);
        TextSpanBuilder infoTimeSpan = TextSpanBuilder.from(batteryInfoWidgetView.timeTextView);
        infoTimeSpan.append(infoHour);
        infoTimeSpan.setTextSize(18);
        infoTimeSpan.bold = true;
        infoTimeSpan.append(" h  ");
        infoTimeSpan.setTextSize(12);
        infoTimeSpan.append(infoMinute);
        infoTimeSpan.setTextSize(18);
        infoTimeSpan.bold = true;
        infoTimeSpan.append(" m");
        infoTimeSpan.setTextSize(12);
        infoTimeSpan.apply();

        List<Float> currentList = (List) Arrays.stream(BatteryRecordStore.getInstance().getCurrentRecords(defaultValue))
                .collect(Collectors.toList());
        List<Float> fifteenList = currentList;
        if (fifteenList.size() > 15) {
            fifteenList = fifteenList.subList(fifteenList.size() - 15, fifteenList.size());
        }
        float currentValue = ListUtils.isEmpty(fifteenList) ? 0.0f : fifteenList.get(fifteenList.size() - 1).floatValue();
        TextSpanBuilder infoCurrentSpan = TextSpanBuilder.from(batteryInfoWidgetView.currentTextView);
        infoCurrentSpan.append(String.valueOf((int) currentValue));
        infoCurrentSpan.bold = true;
        infoCurrentSpan.setTextSize(18);
        infoCurrentSpan.append(" mA");
        infoCurrentSpan.setTextSize(12);
        infoCurrentSpan.apply();

        Paint fillPaint = new Paint();
        int width = DimensionUtils.dpToPx(97.0f);
        int height = DimensionUtils.dpToPx(40.0f);
        Bitmap batteryLevelBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        float batteryLevel = batteryInfoHelper.getBatteryPercent();
        if (batteryLevel <= 25.0f) {
            fillPaint.setColor(ColorUtils.getColor(batteryInfoWidgetView.getContext(), R.color.widget_percent_red));
        } else if (batteryLevel >= 75.0f) {
            fillPaint.setColor(ColorUtils.getColor(batteryInfoWidgetView.getContext(), R.color.widget_battery_percent));
        } else {
            fillPaint.setColor(ColorUtils.getColor(batteryInfoWidgetView.getContext(), R.color.widget_percent_orange));
        }
        Canvas fillCanvas = new Canvas(batteryLevelBitmap);
        // The fill covers the left share of the bar in proportion to the level: at 40 percent on a
        // 97dp bitmap it spans about 38.8dp of width at full height.
        fillCanvas.drawRect(0.0f, 0.0f, batteryLevelBitmap.getWidth() * batteryLevel / 100.0f, batteryLevelBitmap.getHeight(), fillPaint);
        // The copy has the fill bitmap's size and config; the paint is reset first, so the copy is
        // drawn with default settings and no color or mode.
        Bitmap maskedBitmap = Bitmap.createBitmap(batteryLevelBitmap.getWidth(), batteryLevelBitmap.getHeight(), batteryLevelBitmap.getConfig());
        Canvas maskedCanvas = new Canvas(maskedBitmap);
        fillPaint.reset();
        maskedCanvas.drawBitmap(batteryLevelBitmap, 0.0f, 0.0f, fillPaint);
        // DST_ATOP is set only after the copy, so it governs later draws through this paint: the
        // result takes its alpha from what is drawn next, keeping the level fill only where that
        // source is opaque and laying the fill over it.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        RequestBuilder<Bitmap> glideBuilder = Glide.with(batteryInfoWidgetView.getContext())
                .asBitmap().load(R.drawable.ic_vector_battery_widget);
        // Glide loads the battery vector as a bitmap and hands it to ChartBitmapTarget together
        // with the size, masked canvas, paint and bitmap; the load may complete after
        // refreshWidgets has returned.
        glideBuilder.into(new ChartBitmapTarget(batteryInfoWidgetView, width, height, maskedCanvas, fillPaint, maskedBitmap));
        int infoChartWidth;
        // A measured width leaves 178dp for the rest of the preview; before the first measure pass
        // the width is 0, so a fixed 114dp is used instead.
        if (batteryInfoWidgetView.getMeasuredWidth() > 0) {
            infoChartWidth = batteryInfoWidgetView.getMeasuredWidth() - DimensionUtils.dpToPx(178.0f);
        } else {
            infoChartWidth = DimensionUtils.dpToPx(114.0f);  // Default width if measured width is not available
        }

        int infoChartHeight = DimensionUtils.dpToPx(61.0f);
        Bitmap infoChartBitmap = Bitmap.createBitmap(infoChartWidth, infoChartHeight, Bitmap.Config.ARGB_4444);
        Canvas infoChartCanvas = new Canvas(infoChartBitmap);
        CurrentChartDrawable chartDrawable = new CurrentChartDrawable(batteryInfoWidgetView.getContext());
        chartDrawable.setSize(infoChartWidth, infoChartHeight);
        chartDrawable.setData(currentList);
        chartDrawable.draw(infoChartCanvas);
        batteryInfoWidgetView.chartImageView.setImageBitmap(infoChartBitmap);

        // Queued on uiHandler 5000 ms later; because onPause and onDestroy clear every callback on
        // that handler, a pending run is dropped once the screen leaves the foreground.
        uiHandler.postDelayed(new BackgroundTaskRunnable(this, 8), 5000L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getDelegate().applyDayNight();
        setContentView(R.layout.activity_widget_function);
        // This registration pairs with the unregister in onDestroy; onWidgetEvent receives events
        // only between the two.
        EventBus.getDefault().register(this);

        TitleBar titleBar = ((TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar));
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_widget);
        configure.setBackClickListener(new ScreenshotActionClickListener(this, 9));
        configure.apply();

        findViewById(R.id.btn_more).setOnClickListener(new MultiPurposeClickListener(this, 14));

        estimatedBatteryWidgetView = (EstimatedBatteryWidgetView) findViewById(R.id.v_estimated_battery_widget);
        batteryCurrentWidgetView = (BatteryCurrentWidgetView) findViewById(R.id.v_battery_current_widget);
        batteryInfoWidgetView = (BatteryInfoWidgetView) findViewById(R.id.v_battery_info_widget);
        storageUsageWidgetView = (StorageUsageWidgetView) findViewById(R.id.v_storage_usage_widget_preview);

        View addStorageWidgetBtn = findViewById(R.id.btn_add_clean_widget);
        View addBatteryInfoBtn = findViewById(R.id.btn_add_battery_info_widget);
        View addBatteryCurrentBtn = findViewById(R.id.btn_add_battery_current_widget);
        View addBatteryCapacityBtn = findViewById(R.id.btn_add_estimated_battery_widget);
        // Each widget gets one listener instance shared by its add button and its preview, so
        // tapping either one does the same thing.
        DispatchClickListener storageUsageWidgetListener = new DispatchClickListener(this, 2);
        addStorageWidgetBtn.setOnClickListener(storageUsageWidgetListener);
        storageUsageWidgetView.setOnClickListener(storageUsageWidgetListener);

        AppActionClickListener batteryInfoListener = new AppActionClickListener(this, 8);
        addBatteryInfoBtn.setOnClickListener(batteryInfoListener);
        batteryInfoWidgetView.setOnClickListener(batteryInfoListener);

        ButtonClickListener batteryCurrentListener = new ButtonClickListener(this, 19);
        addBatteryCurrentBtn.setOnClickListener(batteryCurrentListener);
        batteryCurrentWidgetView.setOnClickListener(batteryCurrentListener);

        ClickDispatcher batteryCapacityListener = new ClickDispatcher(this, 7);
        addBatteryCapacityBtn.setOnClickListener(batteryCapacityListener);
        estimatedBatteryWidgetView.setOnClickListener(batteryCapacityListener);

        estimatedBatteryWidgetView.getViewTreeObserver().addOnGlobalLayoutListener(new WidgetLayoutListener(this));
    }

    @Override
    public final void onResume() {
        // The previews are redrawn each time the screen returns to the foreground, which also
        // restarts the delayed post that onPause cleared.
        super.onResume();
        refreshWidgets();
    }

    @Override
    public final void onPause() {
        // The previews are redrawn only while shown.
        uiHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Clearing the handler before unregistering keeps a queued run from firing against a
        // destroyed activity.
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidgetEvent(WidgetEvent widgetEvent) {
        String action = widgetEvent.action;
        // The hash is checked before equals, so only an action equal to APPWIDGET_ENABLED shows
        // the toast; every other action shows nothing.
        int hashCode = action.hashCode();
        if (hashCode != 452171151) {
            if (hashCode == 1587081399 && action.equals("android.appwidget.action.APPWIDGET_ENABLED")) {
                Toast.makeText(this, getString(R.string.toast_added_successfully), Toast.LENGTH_SHORT).show();
            }
        } else {
            action.equals("android.appwidget.action.APPWIDGET_DELETED");
        }
    }
}
