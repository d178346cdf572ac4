/*
 * A Glide target that receives the battery icon, scales it to the size of the caller's bitmap,
 * draws it onto the caller's canvas with the caller's paint, and shows that bitmap in the widget's
 * battery image. The canvas, paint and bitmap all come from the caller, so the blended result
 * depends on the paint and on whatever the caller drew into the bitmap beforehand.
 */
package chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import fancy.lib.widget.view.BatteryInfoWidgetView;

/**
 * Draws the loaded battery icon over the level fill, so the fill shows only inside the icon,
 * and shows the result on the battery info preview.
 */
public final class ChartBitmapTarget extends CustomTarget<Bitmap> {
    private final BatteryInfoWidgetView view;
    private final Canvas maskedCanvas;
    private final Paint paint;
    private final Bitmap maskedBitmap;

    public ChartBitmapTarget(BatteryInfoWidgetView view, int width, int height, Canvas maskedCanvas, Paint paint, Bitmap maskedBitmap) {
        super(width, height);
        this.view = view;
        this.maskedCanvas = maskedCanvas;
        this.paint = paint;
        this.maskedBitmap = maskedBitmap;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap icon, @Nullable Transition<? super Bitmap> transition) {
        // Scaled to the masked bitmap's own size rather than the requested width and height, so
        // drawn at 0,0 it covers the whole canvas.
        maskedCanvas.drawBitmap(Bitmap.createScaledBitmap(icon, maskedBitmap.getWidth(), maskedBitmap.getHeight(), true), 0f, 0f, paint);
        view.batteryImageView.setImageBitmap(maskedBitmap);
    }

    /**
     * The view keeps showing maskedBitmap, which the caller made, so nothing needs dropping when
     * Glide clears the load.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
