/*
 * Chart axis formatter that maps an axis value to a label by index.
 */
package jalrivia.widget;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class LabelAxisFormatter extends ValueFormatter {
    public final List labels;

    public LabelAxisFormatter(ArrayList arrayList) {
        this.labels = arrayList;
    }

    @Override
    public final String getFormattedValue(float f) {
        // The cast truncates toward zero, e.g. 2.7 gives label 2; a value past the end of the list
        // prints as the float itself, e.g. 5.0.
        int i = (int) f;
        List list = this.labels;
        if (i < list.size()) {
            return (String) list.get(i);
        }
        return f + "";
    }
}
