// Stand-in for the Facebook SDK's NativeAppLoginMethodHandler: checks a login result and keeps its outcome.
package com.facebook.login;

import android.os.Bundle;

public class NativeAppLoginMethodHandler {
    public Bundle result;
    public String errorType;
    public String errorMessage;
    public String errorCode;

    public void k(Bundle extras, LoginClient.Request request) {
        if (extras.containsKey("error")) {
            throw new gb.h_2(extras.getString("error_message", extras.getString("error")));
        }
    }

    public void A(Bundle extras, LoginClient.Request request) {
        result = extras;
    }

    public void z(LoginClient.Request request, String type, String message, String code) {
        errorType = type;
        errorMessage = message;
        errorCode = code;
    }
}
