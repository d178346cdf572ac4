/*
 * Builds a vertical column of eight rounded colour swatches in a fixed order, starting with red
 * and ending with white. Each swatch is a square View that fills its measured size with a rounded
 * rect in its colour. Clicks go to a SwatchClickListener built with the palette and that swatch's
 * resolved colour, and a holder registers through setListener to receive onColorSelected.
 */
package fancy.lib.screencheck.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import listener.SwatchClickListener;

import utils.DimensionUtils;

public class PaletteView extends LinearLayout {
    public PaletteListener listener;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Sizes are converted once. Each swatch is 36dp square with 6dp margins, so it takes 48dp;
        // eight of them plus 6dp padding top and bottom make the column 396dp tall and 60dp wide.
        int pixel36dp = DimensionUtils.dpToPx(36);
        int pixel6dp = DimensionUtils.dpToPx(6);
        setOrientation(VERTICAL);
        setPadding(pixel6dp, pixel6dp, pixel6dp, pixel6dp);

        int[] colors = {R.color.red, R.color.green, R.color.blue, R.color.pink, R.color.yellow,
                R.color.cyan, R.color.black, R.color.white};
        for (int colorId : colors) {
            ColorSwatch colorSwatch = new ColorSwatch(getContext());
            LayoutParams layoutParams = new LinearLayout.LayoutParams(pixel36dp, pixel36dp);
            layoutParams.setMargins(pixel6dp, pixel6dp, pixel6dp, pixel6dp);
            colorSwatch.setLayoutParams(layoutParams);
            // The resource id is resolved to an ARGB int here, so click handling gets a colour
            // value rather than a resource id.
            int color = getContext().getColor(colorId);
            colorSwatch.setColor(color);
            addView(colorSwatch);

            colorSwatch.setOnClickListener(new SwatchClickListener(this, color, 2));
        }
    }

    public void setListener(PaletteListener listener) {
        this.listener = listener;
    }

    public interface PaletteListener {
        void onColorSelected(int color);
    }

    public static final class ColorSwatch extends View {
        /**
         * Computed once, when the class is first loaded.
         */
        public static final int cornerRadius = DimensionUtils.dpToPx(6);
        public final Paint paint = new Paint();
        /**
         * The rect stays empty until onMeasure sets its size, so nothing visible is drawn before
         * the first measure.
         */
        public final RectF bounds = new RectF(0, 0, 0, 0);

        public ColorSwatch(Context context) {
            super(context, null, 0);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            // Black is drawn until setColor replaces it.
            paint.setColor(Color.BLACK);
            invalidate();
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The same 6dp radius on both axes gives evenly rounded corners.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // With the fixed 36dp layout params the parent passes exact specs, so the bounds
            // become a 36dp square.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            bounds.right = width;
            bounds.bottom = height;
        }
    }
}
