/*
 * Static wrappers that read channel count and encoder padding from a MediaFormat, create an empty
 * insets builder, adjust render node pivot and vertical offset, and turn on TLS session tickets.
 */
package app.compat;

public final class ChannelCountCompat {
    public static int getChannelCount(android.media.MediaFormat format) {
        // Reads -1 when the format carries no channel count, while encoder padding falls back to
        // 0.
        return format.getInteger("channel-count", -1);
    }

    public static android.view.WindowInsets.Builder createWindowInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    public static void setPivotX(android.graphics.RenderNode renderNode, float value) {
        renderNode.setPivotX(value);
    }

    public static void offsetTopAndBottom(android.graphics.RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static void enableSessionTickets(javax.net.ssl.SSLSocket sslSocket) {
        android.net.ssl.SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static int getEncoderPadding(android.media.MediaFormat format) {
        return format.getInteger("encoder-padding", 0);
    }
}
