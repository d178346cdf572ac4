package trafficcontract;

import androidx.core.util.Pair;

import java.util.List;

import presenter.BaseView;
import trafficmodel.TrafficSample;
import trafficmodel.UsageSummary;

/** The network traffic screen, as its presenter sees it. */
public interface TrafficView extends BaseView {
    void showScanStart();

    /** The samples of the range, one per bar, and the traffic per app; null when none could be read. */
    void showScanComplete(Pair<List<TrafficSample>, UsageSummary> result);
}
