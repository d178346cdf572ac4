/*
 * Renders the compared photo onto a SurfaceView away from the UI thread. scheduleRender merges
 * requests: while busy it only sets renderRequested; otherwise it sets busy and queues an
 * ActionRunnable2 with the current holder on the shared executor. currentTask and nextTask are
 * changed under lock. The matrix carries pan and zoom from GestureHandler, and the bounds listener
 * recentres or clamps the content after each change. The surface callbacks keep surfaceHolder set
 * only while the surface exists, so render requests outside that window are dropped.
 */
package fancy.lib.jalrivia.ui.view.beforeafterlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.AppExecutors;
import logging.Logger2;

import java.util.function.Consumer;

import mm.GestureHandler;

import app.actions.ActionRunnable2;

import app.ui.listener2.BitmapHolder;
import app.ui.listener2.RenderTask;

public class BeforeAfterImageView extends SurfaceView {
    public static final Logger2 LOG = new Logger2("BeforeAfterImageView");

    @Nullable
    public SurfaceHolder surfaceHolder;
    @ColorInt
    public int backgroundColor = Color.BLACK;
    /**
     * View-sized rectangle, set in onSizeChanged and shared with GestureHandler as its content
     * bounds.
     */
    public final RectF bounds = new RectF();
    public float scale;
    public final Matrix matrix = new Matrix();
    public final BitmapHolder bitmapHolder;

    public volatile boolean visible = true;
    public volatile boolean debugMode = false;

    public final Object lock = new Object();

    @Nullable
    public RenderTask currentTask;
    @Nullable
    public RenderTask nextTask;

    /**
     * Divider position in pixels relative to the centre; getRightSideWidth subtracts it from half
     * the width.
     */
    public volatile float sliderOffset;
    public Size viewSize;

    public volatile boolean busy = false;
    public volatile boolean rendering;
    public volatile boolean renderRequested = false;

    @Nullable
    public Consumer<Boolean> renderCallback;
    public final GestureHandler gestureHandler;

    public BeforeAfterImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        bitmapHolder = new BitmapHolder();
        GestureHandler.BoundsListener gestureListener = new GestureHandler.BoundsListener() {
            // 将图片限制在视图范围内，超出视图大小时居中
            @Override
            public void onBoundsChanged(@NonNull RectF bounds) {
                // Content that is wider than the view, or that hangs over both edges, is centred
                // horizontally; narrower content is only pushed back inside. In a view 1000 wide,
                // bounds 200..800 stay put and bounds -50..550 shift by +50.
                if(bounds.left<0 && bounds.right>viewSize.width){
                    matrix.postTranslate(viewSize.width/2-bounds.centerX(),0);
                }else
                if(bounds.width()>=viewSize.width){
                    matrix.postTranslate(viewSize.width/2-bounds.centerX(),0);
                }else{
                    if(bounds.left<0){
                        matrix.postTranslate(-bounds.left,0);
                    }else if(bounds.right>viewSize.width){
                        matrix.postTranslate(viewSize.width-bounds.right,0);
                    }
                }

                // The same rule applies vertically: taller content is centred, and shorter content
                // is clamped to the top or bottom edge.
                if(bounds.top<0 && bounds.bottom>viewSize.height){
                    matrix.postTranslate(0,viewSize.height/2-bounds.centerY());
                }else
                if(bounds.height()>=viewSize.height){
                    matrix.postTranslate(0,viewSize.height/2-bounds.centerY());
                }else{
                    if(bounds.top<0){
                        matrix.postTranslate(0,-bounds.top);
                    }else if(bounds.bottom>viewSize.height){
                        matrix.postTranslate(0,viewSize.height-bounds.bottom);
                    }
                }
            }
        };
        SurfaceHolder.Callback holderCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceHolder = holder;
                // A render requested before the surface existed returned early, so one is
                // requested now.
                scheduleRender();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width,
                                       int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Cleared before the surface is released so that scheduleRender stops handing out
                // this holder.
                surfaceHolder = null;
                holder.getSurface().release();
            }
        };
        getHolder().addCallback(holderCallback);
        gestureHandler = new GestureHandler(context, gestureListener);
        gestureHandler.matrix = matrix;
        gestureHandler.contentBounds = bounds;
        gestureHandler.onChanged = this::scheduleRender;
    }

    /**
     * Builds a centre-crop transform from content the size of bounds into targetW×targetH. It
     * first translates the content to the centre, then scales it about its own centre by the
     * larger ratio, so the target is fully covered. Bounds of 100×200 into 300×300 translate by
     * (100, 50) and scale by max(3, 1.5) = 3.
     */
    public final void centerCropMatrix(float targetW, float targetH) {
        matrix.reset();

        // Step 1: Center the bitmap
        matrix.setTranslate(
                (targetW - bounds.width()) / 2f,
                (targetH - bounds.height()) / 2f
        );

        // Step 2: Scale bitmap
        float scale = Math.max(targetW / bounds.width(), targetH / bounds.height());
        matrix.preScale(scale, scale, bounds.width() / 2f, bounds.height() / 2f);

    }

    // 正在绘制时只记下请求，否则在后台线程绘制
    public final void scheduleRender() {
        SurfaceHolder holder = surfaceHolder;
        if (holder == null) {
            return;
        }
        if (busy) {
            renderRequested = true;
            return;
        }

        // busy is set before the job is queued, so calls that arrive in the meantime only set
        // renderRequested and do not queue a second job.
        busy = true;
        renderRequested = false;
        AppExecutors.executor.execute(new ActionRunnable2(23, this, holder));
    }

    public float getRightSideWidth() {
        // With width 1000 and offset 100 this gives 400.
        return getWidth() / 2f - sliderOffset;
    }

    public float getSliderOffset() {
        return sliderOffset;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bounds are reset to the new size and passed to both pending tasks, so each lays out
        // against the current view.
        bounds.set(0, 0, w, h);
        RenderTask task = currentTask;
        if (task != null) {
            task.setBounds(bounds);
        }
        task = nextTask;
        if (task != null) {
            task.setBounds(bounds);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        GestureHandler h = gestureHandler;
        // An IllegalArgumentException from gesture handling is swallowed, and the event is always
        // reported as consumed so the rest of the gesture keeps arriving.
        try {
            h.detector.onTouchEvent(event);
            h.handleTouch(event);
        } catch (IllegalArgumentException ignored) {
        }
        return true;
    }

    public void setDebugMode(boolean debugMode) {
        // Skips a redundant render when the mode is unchanged.
        if(this.debugMode == debugMode){
            return;
        }
        this.debugMode = debugMode;
        scheduleRender();
    }

    public static final class Size {
        public final float width;
        public final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @NonNull
        @Override
        public final String toString() {
            return "Size{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public void setPhotoBackgroundColor(@ColorInt int color) {
        this.backgroundColor = color;
    }

    public void setSliderOffset(float value) {
        this.sliderOffset = value;
        // Each offset change requests a render; scheduleRender merges requests that arrive while
        // one is busy.
        scheduleRender();
    }

}
