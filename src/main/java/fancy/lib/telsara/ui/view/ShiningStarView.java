/*
 * Draws eight copies of a star bitmap, each with its own position, size, scale and alpha. The
 * constructor seeds the stars from starLayouts in pixels. onMeasure then moves each star's
 * top-left corner to fractions of the measured size taken from starPositions, while keeping the
 * pixel size from starLayouts. Every star starts fully transparent, so nothing shows until its
 * alpha is raised. Stars are drawn in list order, so later ones paint over earlier ones.
 */
package fancy.lib.telsara.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Iterator;

public class ShiningStarView extends View {
    public ValueAnimator animator;
    public final Bitmap starBitmap;
    public final ArrayList<Star> stars = new ArrayList<>();
    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();
    /**
     * One row per star: left, top and size in pixels; the constructor loop needs at least eight
     * rows.
     */
    public static final int[][] starLayouts = new int[][]{
            {120, 80, 66},   // Star 0
            {240, 160, 50},   // Star 1
            {120, 240, 45},   // Star 2
            {360, 420, 66},   // Star 3
            {120, 400, 90},   // Star 4
            {360, 100, 66},   // Star 5
            {500, 160, 90},   // Star 6
            {400, 240, 100}    // Star 7
    };
    /**
     * One row per star: left and top as fractions of the view's width and height, matched to stars
     * by index; the third value is not read here.
     */
    public static final float[][] starPositions = new float[][]{
            {0.1f, 0.2f, 66.0f},   // Star 0
            {0.2f, 0.4f, 50.0f},   // Star 1
            {0.3f, 0.7f, 45.0f},   // Star 2
            {0.4f, 0.3f, 66.0f},   // Star 3
            {0.65f, 0.65f, 90.0f},  // Star 4
            {0.5f, 0.5f, 66.0f},   // Star 5
            {0.8f, 0.3f, 90.0f},   // Star 6
            {0.75f, 0.8f, 100.0f}  // Star 7
    };

    public ShiningStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_star);

        for (int i = 0; i < 8; i++) {
            Star star = new Star();
            star.left = starLayouts[i][0];
            star.top = starLayouts[i][1];
            star.size = starLayouts[i][2];
            star.scale = 1.0F;
            star.alpha = 0.0F;
            this.stars.add(star);
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // A failed bitmap decode leaves starBitmap null, and then nothing is drawn.
        if (starBitmap == null) return;

        Iterator starsIterator = this.stars.iterator();
        while (starsIterator.hasNext()) {
            Star star = (Star) starsIterator.next();
            // save and restore keep each star's scale from carrying over to the next star.
            canvas.save();
            // The shared Rect is refilled for each star; star 0 before measuring gives (120, 80,
            // 186, 146).
            this.bounds.set(star.left, star.top, star.left + star.size, star.top + star.size);
            float scale = star.scale;
            // Scaling pivots on the star's centre, so a size change stays in place; star 0 pivots
            // at (153, 113).
            canvas.scale(scale, scale, star.left + (star.size / 2.0f), star.top + (star.size / 2.0f));
            // Paint alpha runs from 0 to 255, and the float is truncated, so 127.9 draws as 127.
            this.paint.setAlpha((int) star.alpha);
            canvas.drawBitmap(this.starBitmap, null, this.bounds, this.paint);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Zero sizes are skipped, so the stars keep their previous coordinates. With width 1000
        // and height 800, star 4 at (0.65, 0.65) moves to left 650, top 520.
        if (width > 0 && height > 0) {
            for (int i = 0; i < stars.size(); i++) {
                Star star = (Star) stars.get(i);
                float[] pos = starPositions[i];
                star.left = (int) (width * pos[0]);
                star.top = (int) (height * pos[1]);
            }
        }
    }

    public static final class Star {
        /**
         * Opacity on the paint's 0 to 255 scale, not 0 to 1.
         */
        public float alpha;
        public int left;
        public float scale;
        public int size;
        public int top;
    }
}
