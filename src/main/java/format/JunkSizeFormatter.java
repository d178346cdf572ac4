/*
 * Turns byte counts, durations and timestamps into display text, and attaches a draggable
 * fast-scroll thumb to RecyclerViews. The apply, attach, configureRecyclerView and
 * setupRecyclerView methods all create one FastScrollThumb, which draws itself as an item
 * decoration and takes drags as an item touch listener.
 */
package format;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import app.util.SizeTextPair;
import fastscroll.SectionTitleSource;

/**
 * Size and time text for lists, and the fast-scroll thumb that lists use.
 */
public final class JunkSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * The size as a number and its unit, for two views side by side.
     */
    public static SizeTextPair<String, String> splitSizeAndUnit(long bytes) {
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or reaches TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Byte counts stay whole: 500 gives "500" and "B". Larger sizes keep one decimal in the
        // default locale, so 1536 gives "1.5" and "KB".
        String number = unit == 0 ? String.valueOf(bytes) : String.format("%.1f", value);
        return new SizeTextPair<>(number, UNITS[unit]);
    }

    public static SizeTextPair<String, String> toSizeText(long bytes) {
        return splitSizeAndUnit(bytes);
    }

    /**
     * A usage time in milliseconds as h:mm:ss or m:ss.
     */
    public static String format(long millis) {
        // formatElapsedTime takes seconds, so 3,725,000 ms becomes 3725 s, or "1:02:05".
        return DateUtils.formatElapsedTime(millis / 1000);
    }

    public static String formatDate(Context context, long time) {
        return DateFormat.getDateFormat(context).format(new Date(time));
    }

    public static String formatTime(Context context, long time) {
        return formatDateTime(context, time);
    }

    public static String formatDateTime(Context context, long time) {
        Date date = new Date(time);
        // The date and time patterns follow the user's locale and 12/24-hour setting.
        return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * Each call adds another thumb to the list.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, boolean alwaysShown, SectionTitleSource titles) {
        FastScrollThumb thumb = new FastScrollThumb(recyclerView, alwaysShown, titles);
        // The same object both draws the thumb and handles its touches.
        recyclerView.addItemDecoration(thumb);
        recyclerView.addOnItemTouchListener(thumb);
    }

    public static void apply(RecyclerView recyclerView, boolean alwaysShown, SectionTitleSource titles) {
        setupRecyclerView(recyclerView, alwaysShown, titles);
    }

    public static void attach(RecyclerView recyclerView, boolean alwaysShown, SectionTitleSource titles) {
        setupRecyclerView(recyclerView, alwaysShown, titles);
    }

    public static void configureRecyclerView(RecyclerView recyclerView, boolean alwaysShown, SectionTitleSource titles) {
        setupRecyclerView(recyclerView, alwaysShown, titles);
    }

    /**
     * A thumb on the right edge that follows the scroll position; dragging it scrolls the list,
     * with the section title beside it while dragging. Unless always shown, it is drawn only
     * while the list scrolls.
     */
    static final class FastScrollThumb extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
        final RecyclerView recyclerView;
        final boolean alwaysShown;
        final SectionTitleSource titles;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final float width;
        final float height;
        boolean dragging;

        FastScrollThumb(RecyclerView recyclerView, boolean alwaysShown, SectionTitleSource titles) {
            this.recyclerView = recyclerView;
            this.alwaysShown = alwaysShown;
            this.titles = titles;
            float density = recyclerView.getResources().getDisplayMetrics().density;
            // The thumb is 6 dp wide and 48 dp tall, and the title text is 16 dp.
            width = 6 * density;
            height = 48 * density;
            paint.setTextSize(16 * density);
        }

        boolean scrollable() {
            // There is no thumb when the content fits within the list's height.
            return recyclerView.computeVerticalScrollRange() > recyclerView.getHeight();
        }

        /**
         * Places the thumb along the track by the scroll fraction. With range 4000, extent 1000
         * and offset 1500, the fraction is 1500/3000 = 0.5. On a 1000 px list with a 96 px thumb,
         * the top is then 0.5 × 904 = 452.
         */
        float thumbTop() {
            int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            // When the content needs no scrolling, the thumb stays at the top instead of dividing
            // by zero.
            float fraction = range <= 0 ? 0 : recyclerView.computeVerticalScrollOffset() / (float) range;
            return fraction * (recyclerView.getHeight() - height);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Unless the thumb is always shown, it is drawn only while dragging or while the list
            // is moving.
            if (!scrollable() || !(alwaysShown || dragging || parent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)) {
                return;
            }
            float right = parent.getWidth();
            float top = thumbTop();
            paint.setColor(0xFF888888);
            c.drawRoundRect(new RectF(right - width, top, right, top + height), width / 2, width / 2, paint);
            if (dragging && titles != null) {
                // The title belongs to the first child currently laid out, which is the topmost
                // visible item.
                RecyclerView.ViewHolder first = parent.getChildCount() == 0 ? null : parent.getChildViewHolder(parent.getChildAt(0));
                String title = first == null ? null : titles.getSectionTitle(first.getAdapterPosition());
                if (title != null) {
                    float textWidth = paint.measureText(title);
                    // Places the text three thumb widths left of the edge. Its bubble spans from
                    // one width before the text to two widths from the right.
                    float left = right - width * 3 - textWidth;
                    paint.setColor(0xFF3F51B5);
                    c.drawRoundRect(new RectF(left - width, top, right - width * 2, top + height), width, width, paint);
                    paint.setColor(0xFFFFFFFF);
                    // Subtracting half of ascent plus descent centres the text vertically on the
                    // thumb.
                    c.drawText(title, left, top + height / 2 - (paint.ascent() + paint.descent()) / 2, paint);
                }
            }
            if (parent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                // Requests another frame while the list moves, so the thumb follows the scroll.
                // Once the list is idle, no more frames are requested.
                parent.postInvalidateOnAnimation();
            }
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // A drag starts only on a press within four thumb widths of the right edge and within
            // the thumb's vertical span.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN && scrollable()
                    && e.getX() >= rv.getWidth() - width * 4 && e.getY() >= thumbTop() && e.getY() <= thumbTop() + height) {
                dragging = true;
                return true;
            }
            // Returning true for the rest of the gesture sends its moves to onTouchEvent instead
            // of the list's own scrolling.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
            } else if (action == MotionEvent.ACTION_MOVE && rv.getAdapter() != null) {
                // Maps the finger's height in the list directly to an item position. For example,
                // 250 px of 1000 px with 200 items scrolls to position 50.
                float fraction = Math.max(0, Math.min(1, e.getY() / rv.getHeight()));
                int count = rv.getAdapter().getItemCount();
                if (count > 0) {
                    // A finger at the very bottom gives 200, which is clamped to the last index,
                    // 199.
                    rv.scrollToPosition(Math.min(count - 1, (int) (fraction * count)));
                }
            }
            // Redraws so the thumb and title follow the drag, or disappear once it ends.
            rv.invalidate();
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
