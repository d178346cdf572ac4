/*
 * Shows a before label and an after label whose wrapper widths split the view width at the slider
 * position. The constructor fixes each label's width to its wrap-content measurement, so a label's
 * width stays the same as its wrapper resizes.
 */
package fancy.lib.jalrivia.ui.view.beforeafterlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class BeforeAfterTextIndicator extends FrameLayout {
    public final View beforeWrap;
    public final View afterWrap;

    public BeforeAfterTextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View containerView = LayoutInflater.from(context).inflate(R.layout.view_photo_compress_before_after_text_indicator, this);

        beforeWrap = containerView.findViewById(R.id.v_tv_before_wrap);
        afterWrap = containerView.findViewById(R.id.v_tv_after_wrap);

        View tvBefore = findViewById(R.id.tv_before);
        // Measured against an AT_MOST bound of 2000px, which gives the text's natural width up to
        // that limit; the result is then written as a fixed layout width.
        tvBefore.measure(
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST)
        );
        ViewGroup.LayoutParams layoutParams = tvBefore.getLayoutParams();
        layoutParams.width = tvBefore.getMeasuredWidth();
        tvBefore.setLayoutParams(layoutParams);

        View tvAfter = findViewById(R.id.tv_after);
        tvAfter.measure(
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST)
        );
        layoutParams = tvAfter.getLayoutParams();
        layoutParams.width = tvAfter.getMeasuredWidth();
        tvAfter.setLayoutParams(layoutParams);
    }


    public void setSliderPosition(float currentXPosition) {
        // 左右两侧区域的宽度以滑块位置为分界
        ViewGroup.LayoutParams layoutParams = beforeWrap.getLayoutParams();
        // For an even width the two widths add up to the view width: width 1000 and position 100
        // give before 600 and after 400. The position is cast to int, which truncates toward zero.
        layoutParams.width = getWidth() / 2 + (int) currentXPosition;
        beforeWrap.setLayoutParams(layoutParams);
        layoutParams = afterWrap.getLayoutParams();
        layoutParams.width = getWidth() / 2 - (int) currentXPosition;
        afterWrap.setLayoutParams(layoutParams);

        invalidate();
    }
}
