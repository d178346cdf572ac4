// Stand-in for the Vungle SDK's GenericTpatRequest: a tracking request.
package com.vungle.ads.internal.network;

public class GenericTpatRequest {
    public int attempts;
}
