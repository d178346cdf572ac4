// Stand-in for the Facebook SDK's LoginClient: told when background work of a login is done.
package com.facebook.login;

public class LoginClient {
    public interface c_2 {
        void a();
    }

    public static class Request {
    }
}
