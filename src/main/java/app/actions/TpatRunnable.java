/*
 * Defers a call to one of two static senders. The TpatSender constructor sets mode 1 and the Map
 * constructor sets mode 0, and run forwards the stored values to TpatSender.c or f2_2.a
 * accordingly.
 */
package app.actions;

import com.inmobi.media.J1;
import com.inmobi.media.L4;
import com.inmobi.media.f2_2;
import com.vungle.ads.internal.network.GenericTpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import java.util.Map;

public final class TpatRunnable implements Runnable
{
    /**
     * Set only by the constructor used. owner holds the TpatSender in mode 1 and the Map in mode
     * 0, and callback holds a String in mode 1.
     */
    public final int mode;
    public final Object owner;
    public final String url;
    public final Object request;
    public final Object callback;
    public final boolean retry;

    public TpatRunnable(TpatSender owner, String url, GenericTpatRequest request, String callback, boolean retry)
    {
        mode = 1;
        this.owner = owner;
        this.url = url;
        this.request = request;
        this.callback = callback;
        this.retry = retry;
    }

    public TpatRunnable(String url, Map map, boolean retry, L4 request, J1 callback)
    {
        this.mode = 0;
        this.url = url;
        this.owner = map;
        this.retry = retry;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0 -> f2_2.a(url, (Map) owner, retry, (L4) request, (J1) callback);
            default -> TpatSender.c((TpatSender) owner, url, (GenericTpatRequest) request, (String) callback, retry);
        }
    }
}
