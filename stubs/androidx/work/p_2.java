// Stand-in for WorkManager's ListenableWorker (obfuscated here): the results a worker ends with.
package androidx.work;

public class p_2 {
    /** A worker's result. */
    public abstract static class a_2 {
        /** Run the work again later. */
        public static final class b_2 extends a_2 {
        }
    }
}
