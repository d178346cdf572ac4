// Stand-in for an internal class of the InMobi SDK: a worker that keeps the request and handler it was last handed.
package com.inmobi.media;

import android.os.Handler;

public class Z1 {
    public T1 request;
    public Handler handler;

    public static void a(T1 request, Z1 worker, Handler handler) {
        worker.request = request;
        worker.handler = handler;
    }
}
