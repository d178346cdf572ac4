// Stand-in for an internal class of a newer androidx.activity than the one served here: a pending report that counts how often it ran.
package androidx.activity;

public class k_2 {
    public int runs;

    public static void a(k_2 report) {
        report.runs++;
    }
}
