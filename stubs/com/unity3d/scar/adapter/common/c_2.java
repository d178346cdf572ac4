// Stand-in for an internal interface of the Unity Ads SCAR adapter: where ad errors are reported.
package com.unity3d.scar.adapter.common;

public interface c_2 {
    void handleError(String placementId, String message);
}
