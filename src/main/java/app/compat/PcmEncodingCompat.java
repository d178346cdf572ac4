/*
 * Static wrappers reading a PCM encoding key from a MediaFormat, setting view transition
 * visibility and render node Y scale, and clearing a WebView's render process client.
 */
package app.compat;

public final class PcmEncodingCompat {
    public static int getPcmEncoding(android.media.MediaFormat format) {
        // -1 when the key is absent.
        return format.getInteger("exo-pcm-encoding", -1);
    }

    public static void setTransitionVisibility(int visibility, android.view.View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void setScaleY(android.graphics.RenderNode renderNode, float value) {
        renderNode.setScaleY(value);
    }

    public static void clearWebViewRenderProcessClient(android.webkit.WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}
