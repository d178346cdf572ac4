/*
 * Draws nine dots and records, in order, the cells a drag passes over, then reports them as a
 * digit string when the finger lifts. Touch events fill the cell list, onDraw paints the dots and
 * the path from that list, and clearPattern and setWrongState change what is drawn. Each new touch
 * clears the previous pattern and the wrong state.
 */
package fancy.lib.applock.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A 3x3 grid of dots; dragging across them draws a pattern. The pattern is the string of the
 * touched cell numbers, 0 to 8 row by row, each cell at most once.
 */
public class PatternLockViewFixed extends View {
    public interface PatternListener {
        void onPatternDetected(String pattern);
    }

    public PatternListener listener;
    /**
     * When set, the touched cells and the path are not drawn.
     */
    public boolean inStealthMode;
    public boolean wrongState;
    public final ArrayList<Integer> cells = new ArrayList<>();
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float touchX;
    public float touchY;

    public PatternLockViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStrokeWidth(8);
        pathPaint.setStyle(Paint.Style.STROKE);
    }

    public final void clearPattern() {
        cells.clear();
        wrongState = false;
        invalidate();
    }

    public final void setWrongState() {
        wrongState = true;
        invalidate();
    }

    private float cellX(int cell) {
        // Columns sit at 1/6, 3/6 and 5/6 of the width. For a width of 600, cell 5 is in column 2,
        // so x = 600 * 5 / 6 = 500; cellY works the same way on rows.
        return getWidth() * (cell % 3 * 2 + 1) / 6f;
    }

    private float cellY(int cell) {
        return getHeight() * (cell / 3 * 2 + 1) / 6f;
    }

    private int cellAt(float x, float y) {
        // A touch counts if it is within an eighth of the shorter side of a dot's center, 75
        // pixels on a 600 by 600 view. The first matching cell in order wins, and -1 means none.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        for (int cell = 0; cell < 9; cell++) {
            if (Math.hypot(x - cellX(cell), y - cellY(cell)) < radius) {
                return cell;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here: the down event falls through so that the first touched
                // cell is recorded too.
                clearPattern();
            case MotionEvent.ACTION_MOVE:
                int cell = cellAt(touchX, touchY);
                // Each cell is added at most once, so a drag along the top row gives "012".
                if (cell >= 0 && !cells.contains(cell)) {
                    cells.add(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift that touched no dot reports nothing.
                if (!cells.isEmpty() && listener != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int c : cells) {
                        sb.append(c);
                    }
                    listener.onPatternDetected(sb.toString());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = wrongState ? Color.RED : Color.WHITE;
        dotPaint.setColor(Color.LTGRAY);
        pathPaint.setColor(color);
        // Dots have a radius of a 24th of the shorter side, and touched dots are half again as
        // big. In stealth mode no dot is shown as touched and no lines are drawn.
        float radius = Math.min(getWidth(), getHeight()) / 24f;
        for (int cell = 0; cell < 9; cell++) {
            boolean touched = !inStealthMode && cells.contains(cell);
            dotPaint.setColor(touched ? color : Color.LTGRAY);
            canvas.drawCircle(cellX(cell), cellY(cell), touched ? radius * 1.5f : radius, dotPaint);
        }
        if (inStealthMode) {
            return;
        }
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(cellX(cells.get(i - 1)), cellY(cells.get(i - 1)), cellX(cells.get(i)), cellY(cells.get(i)), pathPaint);
        }
    }
}
