// Stand-in for an obfuscated library class e6.r_2: a view helper that keeps the state it was last set to.
package e6;

public class r_2 {
    public int state;

    public void j(int state) {
        this.state = state;
    }

    public int layouts;

    public void l() {
        layouts++;
    }
}
