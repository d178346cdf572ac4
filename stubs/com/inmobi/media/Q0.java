// Stand-in for InMobi's internal task-result relay (com.inmobi.media, not served here): hands a
// finished task's value to its handler.
package com.inmobi.media;

import lambdas.ResultHandler;

public class Q0 {
    public static void a(ResultHandler handler, Object value) {
        handler.onResult(value);
    }
}
