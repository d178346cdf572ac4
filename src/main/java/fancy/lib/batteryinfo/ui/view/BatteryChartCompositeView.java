package fancy.lib.batteryinfo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import compat.ColorUtils;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * One battery figure over time: the latest value on the left, the average on the right and a line
 * of the recent values below. Content 0 is the current, 1 the temperature.
 */
public class BatteryChartCompositeView extends LinearLayout {
    /** How many recent values the line keeps. */
    public static final int MAX_VALUES = 60;
    public final TextView subjectView;
    public final TextView leftTitleView;
    public final TextView rightTitleView;
    public final TextView leftValueView;
    public final TextView rightValueView;
    public final LineView lineView;
    public final ArrayList<Float> values = new ArrayList<>();
    public String leftUnit = "";
    public String rightUnit = "";
    public int content;

    public BatteryChartCompositeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_battery_chart_composite, this, true);
        subjectView = findViewById(R.id.tv_subject);
        leftTitleView = findViewById(R.id.tv_left_title);
        rightTitleView = findViewById(R.id.tv_right_title);
        leftValueView = findViewById(R.id.tv_left_value);
        rightValueView = findViewById(R.id.tv_right_value);
        lineView = new LineView(context);
        ((LinearLayout) findViewById(R.id.ll_chart)).addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSubject(String subject) {
        subjectView.setText(subject);
    }

    public void setLeftTitle(String title) {
        leftTitleView.setText(title);
    }

    public void setRightTitle(String title) {
        rightTitleView.setText(title);
    }

    public void setLeftUnit(String unit) {
        leftUnit = unit;
    }

    public void setRightUnit(String unit) {
        rightUnit = unit;
    }

    public void setLineChartContent(int content) {
        this.content = content;
    }

    /** Shows the latest value and adds it to the line. */
    public void setLeftValue(String value) {
        leftValueView.setText(value + " " + leftUnit);
        try {
            values.add(Float.parseFloat(value));
            if (values.size() > MAX_VALUES) {
                values.remove(0);
            }
        } catch (NumberFormatException ignored) {
            // A value that is no number is shown but not drawn.
        }
    }

    /** Shows the average of the kept values and redraws the line. */
    public void refresh() {
        float sum = 0f;
        for (float v : values) {
            sum += v;
        }
        rightValueView.setText(values.isEmpty() ? "-" : String.format(Locale.US, "%.1f", sum / values.size()) + " " + rightUnit);
        lineView.invalidate();
    }

    /** The line of the kept values, scaled between their lowest and highest. */
    public final class LineView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public LineView(Context context) {
            super(context);
            paint.setStrokeWidth(3f);
            paint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (values.size() < 2) {
                return;
            }
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (float v : values) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            float range = max - min == 0 ? 1f : max - min;
            float step = getWidth() / (float) (MAX_VALUES - 1);
            for (int i = 1; i < values.size(); i++) {
                float y0 = getHeight() - (values.get(i - 1) - min) / range * getHeight();
                float y1 = getHeight() - (values.get(i) - min) / range * getHeight();
                canvas.drawLine((i - 1) * step, y0, i * step, y1, paint);
            }
        }
    }
}
