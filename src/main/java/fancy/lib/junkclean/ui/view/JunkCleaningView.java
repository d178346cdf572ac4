/*
 * Stacks a full-size ProgressRing beneath a centred broom image and gives that image to a
 * CleaningAnimation. The ring draws nothing until its running flag is true. After that,
 * setProgress stores a percent and redraws the arc, so a caller must set running before progress
 * updates show.
 */
package fancy.lib.junkclean.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import widget.CleaningAnimation;

/** The junk cleaning picture: a spinning broom inside a ring that fills with the progress. */
public class JunkCleaningView extends FrameLayout {
    public final ProgressRing progressView;
    public final ImageView cleaningImage;
    public final CleaningAnimation cleaningAnimation;

    public JunkCleaningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressRing(context);
        // The ring is added first, so FrameLayout draws it under the broom image added next.
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cleaningImage = new ImageView(context);
        cleaningImage.setImageResource(R.drawable.ic_vector_junk_cleaning);
        addView(cleaningImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The animation is built only after the image exists and has its drawable, since it is
        // handed the image view itself.
        cleaningAnimation = new CleaningAnimation(cleaningImage);
    }

    /** A ring drawn up to progress percent while running. */
    public static final class ProgressRing extends View {
        /**
         * onDraw reads this on the UI thread; volatile makes a write from another thread visible
         * there.
         */
        public volatile boolean running;
        /**
         * Writing this field directly does not redraw; setProgress also calls invalidate.
         */
        public float progress;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();

        public ProgressRing(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            paint.setColor(0xFFFFFFFF);
        }

        public final void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        protected final void onDraw(Canvas canvas) {
            if (!running) {
                return;
            }
            // Insetting the arc's bounds by the stroke width keeps the stroke inside the view
            // instead of clipped at the edges.
            float inset = paint.getStrokeWidth();
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            // The sweep starts at -90 degrees (the top) and runs clockwise; progress 25 gives 360
            // * 25 / 100 = 90 degrees, a quarter ring.
            canvas.drawArc(bounds, -90, 360 * progress / 100, false, paint);
        }
    }
}
