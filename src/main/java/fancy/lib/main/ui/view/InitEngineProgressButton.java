/*
 * Button whose onDraw paints a green fill sized to the progress over a translucent rounded
 * background, then lets the base button draw its content on top.
 */
package fancy.lib.main.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.DimensionUtils;

import widget.BaseButton;

/**
 * Button that fills with the current progress and switches to the green selector
 * background once the progress reaches 100.
 */
public class InitEngineProgressButton extends BaseButton {

    public int progress = 0;
    public final GradientDrawable progressDrawable;
    private final GradientDrawable backgroundDrawable;

    public InitEngineProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        progressDrawable = new GradientDrawable();
        progressDrawable.setColor(0xFF36C27F);
        float radius = DimensionUtils.dpToPx(3.f);
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the left
        // corners are rounded, matching the start edge of the fill.
        progressDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});

        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(0x2EFFFFFF);
        backgroundDrawable.setCornerRadius(DimensionUtils.dpToPx(3.f));
        setBackgroundDrawable(backgroundDrawable);
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (progress < 100) {
            // Below 100, the button's own background is put back if the selector from a completed
            // state replaced it, so lowering the progress restores the bar look.
            if (getBackground() != backgroundDrawable) {
                setBackgroundDrawable(backgroundDrawable);
            }
            progressDrawable.setColor(0xFF36C27F);
            // The fill width scales with progress: a button 200px wide at progress 40 gets bounds
            // from 0 to 80.
            progressDrawable.setBounds(0, 0, getMeasuredWidth() * progress / 100, getMeasuredHeight());
            progressDrawable.draw(canvas);
        } else {
            progressDrawable.setColor(0xFFFFFF);
            progressDrawable.draw(canvas);
            // At 100 or more the button switches to the selector background, and it is set again
            // on every such draw.
            setBackgroundResource(R.drawable.th_btn_green_selector);
        }
        // Drawn last so the text and other base content sit above the fill.
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
