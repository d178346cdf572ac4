package trafficui;

import app.util.SizeTextPair;

/**
 * The network traffic screen as its presenter sees it.
 */
public interface NetworkTrafficView {
    void showTrafficData(SizeTextPair data);
}
