// Stand-in for an internal class of Firebase Performance: the state of the app when a metric is sent.
package rj;

public class d_2 {
}
