// Stand-in for the Facebook SDK's FacebookRequestError: the code, type and message of a failed request.
package com.facebook;

public class FacebookRequestError {
    public final int b;
    public final String d;
    public final String message;

    public FacebookRequestError(int code, String type, String message) {
        this.b = code;
        this.d = type;
        this.message = message;
    }

    public String a() {
        return message;
    }
}
