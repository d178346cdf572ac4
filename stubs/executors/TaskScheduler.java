package executors;

// Stand-in for Firebase's internal scheduled-task support: the handle that completes a task.
public final class TaskScheduler {
    public static final class Handle {
        public volatile boolean done;
        public volatile Object result;
        public volatile Exception error;

        public void set(Object value) {
            result = value;
            done = true;
        }

        public void setException(Exception e) {
            error = e;
            done = true;
        }
    }
}
