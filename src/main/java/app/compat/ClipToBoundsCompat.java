/*
 * Sets whether a render node clips its drawing to its own bounds.
 */
package app.compat;

public final class ClipToBoundsCompat {
    public static void setClipToBounds(android.graphics.RenderNode renderNode, boolean enabled) {
        renderNode.setClipToBounds(enabled);
    }
}
