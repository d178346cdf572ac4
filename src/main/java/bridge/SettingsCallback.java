package bridge;

import com.facebook.GraphRequest;

/**
 * Keeps the answer to the bridge settings request.
 */
public class SettingsCallback implements GraphRequest.b_2 {
    public Object response;

    @Override
    public void b(Object response) {
        this.response = response;
    }
}
