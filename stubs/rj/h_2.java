// Stand-in for an internal class of Firebase Performance: a metric to send.
package rj;

public class h_2 {
}
