/*
 * Receives the outcome of the location request started by GeoPermissionClickListener and answers
 * the page's parked geolocation callback, with allow and retain both equal to the result. The
 * result must be a non-null Boolean because it is unboxed.
 */
package app.ui2;

import com.welvelix.common.ui.view.ThWebView;

import java.util.function.Consumer;

public final class GeoPermissionResultConsumer implements Consumer {
    public final ThWebView.WebViewHolder webViewHolder;
    public final String origin;

    public GeoPermissionResultConsumer(ThWebView.WebViewHolder webViewHolder, String origin) {
        this.webViewHolder = webViewHolder;
        this.origin = origin;
    }

    @Override
    public void accept(Object object) {
        Boolean granted = (Boolean) object;
        ThWebView.WebViewHolder holder = webViewHolder;
        if (holder.pendingGeolocationCallback != null) {
            if (granted) {
                holder.pendingGeolocationCallback.invoke(origin, true, true);
            } else {
                holder.pendingGeolocationCallback.invoke(origin, false, false);
            }
            // Clearing the slot makes a repeated or late result a no-op.
            holder.pendingGeolocationCallback = null;
        }
    }
}
