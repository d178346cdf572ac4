package graph;

import java.util.ArrayList;
import java.util.List;

/** Graph requests sent together; the callbacks are told once all were answered. */
public class RequestBatch {
    public final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onBatchCompleted(RequestBatch batch);
    }

    /** A callback that is also told when the batch's progress is complete. */
    public interface ProgressCallback extends Callback {
        void onCompleted();
    }
}
