// Stand-in for the Vungle SDK's platform callback: what is told the advertising id.
package platform;

public interface PlatformCallback {
    void onResult(String advertisingId);
}
