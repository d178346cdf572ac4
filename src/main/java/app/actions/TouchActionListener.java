/*
 * Touch listener that forwards the view and event, together with the stored target, to one of two
 * static handlers chosen by kind. The handler's boolean is returned unchanged, so the handler
 * alone decides whether the event is consumed.
 */
package app.actions;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.w3_2;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class TouchActionListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    
    public TouchActionListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (kind) {
            case 0:
                return w3_2.c((w3_2) target, view, event);
            default:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) target, view, event);
        }
    }
}
