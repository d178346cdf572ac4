/*
 * Stacks a photo surface, a draggable divider slider, a before/after text indicator and a scanning
 * overlay, all inflated from one layout. The constructor reads the styled attributes once to style
 * the slider line, the thumb and the backgrounds, then wires the slider to a CallbackAdapter.
 * onLayout passes each new size to the slider's drag and thumb limits. resetState returns the
 * slider, the indicator and the image to their starting state and frees any bitmaps the image view
 * holds, under its lock.
 */
package fancy.lib.jalrivia.ui.view.beforeafterlayout;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bo.StyleableAttrs;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import l.ResourceDrawables;

import utils.DimensionUtils;

import app.ui.listener2.BitmapRenderTask;
import app.ui.listener2.CallbackAdapter;
import app.ui.listener2.RenderTask;

public class BeforeAfterCompareView extends FrameLayout {


    /**
     * Slider offset from the centre used on reset; 0 puts the divider in the middle, so the before
     * and after widths are equal.
     */
    public static final int DEFAULT_POSITION = 0;
    public final BeforeAfterImageView imageView;
    public final BeforeAfterSlider slider;
    public final BeforeAfterTextIndicator indicator;
    public final float thumbHeightRatio;
    // 初始化 thumb 大小
    public boolean pendingThumbLayout = true;
    public final View scanningView;
    public Animator animator;

    public BeforeAfterCompareView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View containerView = LayoutInflater.from(context).inflate(R.layout.view_photo_compress_before_after, this);
        imageView = containerView.findViewById(R.id.v_before_after_photo_view);
        slider = containerView.findViewById(R.id.v_before_after_slider);
        indicator = containerView.findViewById(R.id.v_before_after_text_indicator);
        scanningView = containerView.findViewById(R.id.v_scanning);

        // Attributes are read by index 0 to 5 of StyleableAttrs.beforeAfterCompareView. The
        // finally block recycles the TypedArray even if a lookup throws.
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                StyleableAttrs.beforeAfterCompareView);
        try {
            int lineColor = ta.getColor(1, Color.WHITE);
            int backgroundColor = ta.getColor(0, Color.WHITE);
            int lineDrawableRes = ta.getResourceId(2, 0);
            int lineWidth = ta.getDimensionPixelSize(3, DimensionUtils.dpToPx(2.0F));
            int thumbDrawableRes = ta.getResourceId(4,
                    R.drawable.img_vector_photo_compress_slider_thumb);

            ViewGroup.LayoutParams layoutParams = slider.bgSeekBarLine.getLayoutParams();
            layoutParams.width = lineWidth;
            slider.bgSeekBarLine.setLayoutParams(layoutParams);

            // The colour is applied first and is replaced by the drawable only when index 2 is
            // actually present, since getResourceId's default of 0 is not a usable resource.
            slider.bgSeekBarLine.setBackgroundColor(lineColor);
            if (ta.hasValue(2)) {
                slider.bgSeekBarLine.setBackgroundResource(lineDrawableRes);
            }

            slider.setSeekBarThumbImageDrawable(ResourceDrawables.getDrawable(context, thumbDrawableRes));

            imageView.setPhotoBackgroundColor(backgroundColor);
            scanningView.setBackgroundColor(backgroundColor);

            // Thumb height as a fraction of the container height, 0.2 by default. onLayout
            // multiplies it, so 0.2 × 1000px lifts the thumb 200px.
            thumbHeightRatio = ta.getFloat(5, 0.2f);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        slider.setListener(new CallbackAdapter(this, 0));
    }

    public final void resetState() {
        pendingThumbLayout = true;

        indicator.setSliderPosition(DEFAULT_POSITION);
        // Zeroes both the translation and the stored drag origin, so the next drag starts from the
        // centre and not from the old position.
        slider.setTranslationX(0);
        slider.touchDownX = 0;
        slider.touchDownTranslationX = 0;

        BeforeAfterImageView.LOG.debug("==> reset");
        imageView.matrix.reset();
        imageView.sliderOffset = 0;
        imageView.renderCallback = null;
        imageView.rendering = false;
        // 释放已加载的图片，有释放时重新绘制
        boolean released = false;
        // Holds imageView.lock while recycling and detaching both tasks, so other code that takes
        // the same lock does not see a task halfway through release.
        synchronized (imageView.lock) {
            RenderTask task = imageView.currentTask;
            if (task != null) {
                BitmapRenderTask bitmapTask = (BitmapRenderTask) task;
                Bitmap bitmap = bitmapTask.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                Bitmap previewBitmap = bitmapTask.previewBitmap;
                if (previewBitmap != null) {
                    previewBitmap.recycle();
                }
                bitmapTask.bitmapSource = null;
                task.released = true;
                imageView.currentTask = null;
                released = true;
            }
            task = imageView.nextTask;
            if (task != null) {
                BitmapRenderTask bitmapTask = (BitmapRenderTask) task;
                Bitmap bitmap = bitmapTask.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                Bitmap previewBitmap = bitmapTask.previewBitmap;
                if (previewBitmap != null) {
                    previewBitmap.recycle();
                }
                bitmapTask.bitmapSource = null;
                task.released = true;
                imageView.nextTask = null;
                released = true;
            }
        }
        // Requests a redraw only when a task was released, so the surface is drawn again without
        // the freed image; scheduleRender returns early if no surface exists.
        if (released) {
            imageView.scheduleRender();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int containerHeight = bottom - top;
        // Half the width is the drag range in each direction, since the slider starts centred; a
        // view 1080px wide gives ±540px.
        float containerWidth = (float) (right - left) / 2;
        slider.setDistanceXMax((int) containerWidth);
        // Vertical limits sit at 10% and 80% of the height: a view 1000px tall gives lowerLimitY
        // 100 and upperLimitY 800.
        slider.upperLimitY = (int) (containerHeight * 0.8D);
        slider.lowerLimitY = (int) (containerHeight * 0.1D);
        if (pendingThumbLayout) {
            pendingThumbLayout = false;
            slider.setHeightOfThumb(thumbHeightRatio * containerHeight);
        }
        super.onLayout(changed, left, top, right, bottom);
    }


    public void setDebugMode(boolean debugMode) {
        imageView.setDebugMode(debugMode);
    }
}
