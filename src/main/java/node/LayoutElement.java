package node;

import android.graphics.PointF;

/**
 * An element placed in a layout, at its coordinates.
 */
public class LayoutElement {
    public final PointF coordinates = new PointF();
}
