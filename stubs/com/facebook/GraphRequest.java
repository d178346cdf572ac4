// Stand-in for the Facebook SDK's GraphRequest: b_2 is the callback told the answer to a request.
package com.facebook;

public class GraphRequest {
    public interface b_2 {
        void b(Object response);
    }
}
