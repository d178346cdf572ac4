/*
 * Draggable divider made of a line and a thumb inflated from a layout; the container and the thumb
 * each get an IndexedTouchListener with the same arguments. clampedTranslateBy moves the view
 * sideways but keeps translationX within ±maxDistanceX, which the compare view sets to half its
 * width on layout. It returns the distance actually applied.
 */
package fancy.lib.jalrivia.ui.view.beforeafterlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import rk.IndexedTouchListener;

public class BeforeAfterSlider extends RelativeLayout {
    public static final int DEFAULT_INDEX = 0;

    public final View containerView;
    public final ImageView imgSeekBarThumb;
    public final View bgSeekBarLine;

    public float maxDistanceX = 0;
    public SliderListener listener;

    public float upperLimitY = 0;
    public float lowerLimitY = 0;

    /**
     * Drag origin and the translation at touch down; the compare view's resetState zeroes both.
     */
    public float touchDownX;
    public float touchDownTranslationX;

    public BeforeAfterSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        containerView = LayoutInflater.from(context).inflate(R.layout.view_photo_compress_before_after_seekbar, this);

        imgSeekBarThumb = containerView.findViewById(R.id.iv_seekbar_thumb);
        bgSeekBarLine = containerView.findViewById(R.id.bg_seekbar_line);

        containerView.setOnTouchListener(new IndexedTouchListener(this, 1));

        imgSeekBarThumb.setOnTouchListener(new IndexedTouchListener(this, 1));
    }

    // 禁用时拦截所有触摸事件
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return !isEnabled() || super.dispatchTouchEvent(ev);
    }

    public void setDistanceXMax(float distanceXMax) {
        maxDistanceX = distanceXMax;
    }

    public void setListener(SliderListener listener) {
        this.listener = listener;
    }

    public void setSeekBarThumbImageDrawable(Drawable drawable) {
        imgSeekBarThumb.setImageDrawable(drawable);
    }

    public void setHeightOfThumb(float height) {
        // A negative translation lifts the thumb above its laid-out position by the given number
        // of pixels.
        imgSeekBarThumb.setTranslationY(-height);
    }

    public final float clampedTranslateBy(float distanceX) {
        float translationX = getTranslationX();
        // Clamps the step so the result stays in range. With max 540, translationX 500 and a
        // request of +100, the step shrinks to 40 and translationX ends at 540. The returned 40
        // tells the caller how far it really moved.
        if (translationX + distanceX < maxDistanceX * -1f) {
            distanceX = (maxDistanceX * -1f) - translationX;
        } else if (translationX + distanceX > maxDistanceX) {
            distanceX = maxDistanceX - translationX;
        }

        translationX += distanceX;
        this.setTranslationX(translationX);
        return distanceX;
    }

    public interface SliderListener {
    }
}
