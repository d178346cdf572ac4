// Stand-in for an internal class of the Facebook SDK: an exception that carries the server's request error.
package gb;

import com.facebook.FacebookRequestError;

public class o_2 extends h_2 {
    public final FacebookRequestError b;

    public o_2(FacebookRequestError error, String message) {
        super(message);
        this.b = error;
    }
}
