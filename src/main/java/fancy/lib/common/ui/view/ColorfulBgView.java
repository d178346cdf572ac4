package fancy.lib.common.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/** A background filled with a top to bottom gradient of two colours. */
public class ColorfulBgView extends View {

    public ColorfulBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setColors(int topColor, int bottomColor) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor}));
    }
}
