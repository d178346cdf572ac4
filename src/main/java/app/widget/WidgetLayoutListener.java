/*
 * Fills the widget's content view with current storage figures, sizes it to the preview image, and
 * shows a snapshot of it in that image. It then posts a follow-up task to the activity's UI
 * handler.
 */
package app.widget;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.view.StorageUsageWidgetView;
import fancy.lib.widget.view.WidgetHorizontalProgressBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import helpers.TextSpanBuilder;

import compat.ColorUtils;

import storage.StorageStats;

// Renders the storage usage widget preview into its image once the layout is ready.
public final class WidgetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetFunctionActivity activity;

    public WidgetLayoutListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        WidgetFunctionActivity activity = this.activity;
        // Removing itself first makes the rendering run only on the first layout pass, through
        // estimatedBatteryWidgetView's observer.
        activity.estimatedBatteryWidgetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        StorageUsageWidgetView storageUsageWidgetView = activity.storageUsageWidgetView;
        View view = storageUsageWidgetView.contentView;
        WidgetHorizontalProgressBar widgetHorizontalProgressBar = view.findViewById(com.ironsource.sdk.mediation.R.id.progressBar);
        int j = StorageStats.getUsedPercent();
        StorageUsageWidgetView storageUsageWidgetView2 = activity.storageUsageWidgetView;
        // The used percentage goes to the bar along with red, orange and green drawables for it to
        // choose from.
        widgetHorizontalProgressBar.setProgress(j, ColorUtils.getDrawable(storageUsageWidgetView2.getContext(), R.drawable.widget_progress_bar_red), ColorUtils.getDrawable(storageUsageWidgetView2.getContext(), R.drawable.widget_progress_bar_orange), ColorUtils.getDrawable(storageUsageWidgetView2.getContext(), R.drawable.keep_widget_progress_bar_green));
        ImageView iv = storageUsageWidgetView2.previewImageView;

        // 1073741824 is MeasureSpec.EXACTLY, forcing the content view to the preview image's
        // measured size, which exists only after layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(iv.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(iv.getMeasuredHeight(), 1073741824));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Pair stringWithSizeUnit = StorageUsageWidgetView.splitSizeAndUnit(StorageStats.getUsedSize());
        String str2 = StorageUsageWidgetView.formatSize(StorageStats.getTotalSize());
        String str = (String) stringWithSizeUnit.first + (String) stringWithSizeUnit.second;
        // The styling calls sit between the two appends, the used size then a slash and the total,
        // so their order decides which text each style reaches.
        TextSpanBuilder nukeSpanSizeTextView = TextSpanBuilder.with(storageUsageWidgetView2.sizeTextView);
        nukeSpanSizeTextView.append(str);
        nukeSpanSizeTextView.setTextSize(16);
        nukeSpanSizeTextView.bold = true;
        nukeSpanSizeTextView.color = ColorUtils.getColor(storageUsageWidgetView2.getContext(), R.color.widget_text_main);
        nukeSpanSizeTextView.append("/" + str2);
        nukeSpanSizeTextView.setTextSize(12);
        nukeSpanSizeTextView.color = Color.parseColor("#76767A");
        nukeSpanSizeTextView.apply();
        // The image receives the drawing cache built earlier from the measured and laid-out
        // content view.
        iv.setImageBitmap(view.getDrawingCache());
        // The follow-up runnable is built with this listener and runs on the handler's thread only
        // after this layout callback returns.
        activity.uiHandler.post(new com.vungle.ads.b_2(this, 25));
    }
}
