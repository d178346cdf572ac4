package app.callback;

import android.graphics.Rect;
import android.util.Pair;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinPostbackListener;

import apps.InstalledAppsLoader;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import source.MediaSourceEvents;
import touch.TouchAreaHelper;

import java.util.List;

/**
 * Runnable whose behaviour is selected by {@code tag}; {@code target}, {@code payload} and {@code arg} feed that behaviour.
 */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object target;
    public final int arg;
    public final Object payload;

    /**
     * The parameter order is target, payload, arg, tag. Each tag expects target and payload of
     * specific types.
     */
    public TaggedRunnable(Object target, Object payload, int arg, int tag) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Tags 0 to 4 are handled explicitly, and any other tag runs the default branch.
        switch (this.tag) {
            case 1:
                l2_2.q((AppLovinPostbackListener) this.target, (String) this.payload, this.arg);
                return;
            case 0:
                androidx.media3.exoplayer.k_2.a_2 eventListener = (androidx.media3.exoplayer.k_2.a_2) this.target;
                Pair p = (Pair) this.payload;
                eventListener.outer.h.A((Integer) p.first, (MediaSourceEvents.MediaPeriodId) p.second, this.arg);
                return;
            case 2:
                com.google.android.exoplayer2.drm.e_2.a_2 listenerEntry = (com.google.android.exoplayer2.drm.e_2.a_2) this.target;
                com.google.android.exoplayer2.drm.e_2 dispatcher = (com.google.android.exoplayer2.drm.e_2) this.payload;
                int index = listenerEntry.a;
                dispatcher.getClass();
                dispatcher.o(index, listenerEntry.b, this.arg);
                return;
            case 3:
                // Enlarge the touch area of the first view by arg pixels on every side
                View touchView = (View) this.target;
                View parentView = (View) this.payload;
                int defaultTouchSize = TouchAreaHelper.defaultExtension;
                Rect touchableRect = new Rect();
                touchView.getHitRect(touchableRect);
                touchableRect.left -= this.arg;
                touchableRect.top -= this.arg;
                touchableRect.right += this.arg;
                // Before touchView is laid out its hit rect is empty, so this must run after layout.
                // For example, with arg 10 a hit rect of (0,0,48,48) becomes (-10,-10,58,58).
                touchableRect.bottom += this.arg;
                // The hit rect is in parent coordinates, so parentView should be touchView's parent. This
                // replaces any delegate parentView already had.
                parentView.setTouchDelegate(new TouchDelegate(touchableRect, touchView));
                return;
            case 4:
                InstalledAppsLoader loader = (InstalledAppsLoader) this.target;
                List installedApps = (List) this.payload;
                // The toast shows rows found out of the expected total passed in arg.
                Toast.makeText(loader.context, "Find " + installedApps.size() + "/" + this.arg + " apps from db", Toast.LENGTH_LONG).show();
                return;
            default:
                MediaSourceList.a_2.g((MediaSourceList.a_2) this.target, (Pair) this.payload, this.arg);
                return;
        }
    }

    /**
     * This constructor always uses tag 3, and w is the extra touch margin in pixels.
     */
    public TaggedRunnable(AppCompatImageView appCompatImageView, View view, int w) {
        this.tag = 3;
        this.target = appCompatImageView;
        this.arg = w;
        this.payload = view;
    }

}
