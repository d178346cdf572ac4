// Stand-in for an internal class of Firebase Performance: the builder of a metric event.
package rj;

public class i_2 {
    public h_2 metric;

    public static i_2 n() {
        return new i_2();
    }

    public i_2 k(h_2 metric) {
        this.metric = metric;
        return this;
    }

    public m_2 networkMetric;

    public i_2 l(m_2 metric) {
        this.networkMetric = metric;
        return this;
    }
}
