// Stand-in for an internal class of the Facebook SDK: an app events access token and app id pair.
package com.facebook.appevents;

public class a_2 {
    public final String accessToken;
    public final String applicationId;

    public a_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }
}
