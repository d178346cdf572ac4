// Stand-in for an internal class of the Facebook SDK: a deferred step that counts how often it ran.
package jb;

public class d_2 {
    public int runs;

    public void b() {
        runs++;
    }
}
