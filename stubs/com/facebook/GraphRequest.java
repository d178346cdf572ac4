// Stand-in for the Facebook SDK's GraphRequest: b_2 is the callback told the answer to a request.
package com.facebook;

public class GraphRequest {
    public interface b_2 {
        void b(Object response);
    }

    public final Object accessToken;
    public final String graphPath;
    public final Object parameters;
    public final Object httpMethod;
    public final b_2 callback;
    /** How often the request was sent. */
    public int sent;

    public GraphRequest(Object accessToken, String graphPath, Object parameters, Object httpMethod, b_2 callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /** Sends the request; with no network behind this stand-in the callback gets no response. */
    public void d() {
        sent++;
        if (callback != null) {
            callback.b(null);
        }
    }
}
