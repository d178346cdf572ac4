/*
 * Fills the whole view with a vertical linear gradient. It runs from startColor at the top to
 * endColor at four fifths of the height and is clamped below that, so the lowest fifth is solid
 * endColor.
 */
package fancy.optimizer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulBgHalfView extends View {
    public int height;
    public final Paint paint;
    public LinearGradient gradient;
    public int startColor = -13661441;
    public int endColor = -12730113;

    public ColorfulBgHalfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // The shader is rebuilt only on the first draw or when the height changes, not on every
        // frame.
        if (this.height != height || gradient == null) {
            this.height = height;
            // Height 500 puts the gradient's end at y = 400, and rows 400–500 take endColor.
            gradient = new LinearGradient(0.0f, 0.0f, 0.0f, height * 4 / 5.0f, startColor, endColor, Shader.TileMode.CLAMP);
        }
        paint.setShader(gradient);
        canvas.drawRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
    }
}
