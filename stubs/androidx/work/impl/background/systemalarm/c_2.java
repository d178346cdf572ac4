// Stand-in for an internal class of WorkManager (work-runtime is not on the class path): a deferred step that counts how often it ran.
package androidx.work.impl.background.systemalarm;

public class c_2 {
    public int runs;

    public static void b(c_2 step) {
        step.runs++;
    }
}
