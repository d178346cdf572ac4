// Stand-in for an SDK's processing pipeline step (an SDK internal): folds one item into a running
// value.
package pipeline;

public final class Pipeline {
    private Pipeline() {
    }

    public interface Step {
        Object apply(Object value, Object item);
    }
}
