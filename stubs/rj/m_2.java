// Stand-in for an internal class of Firebase Performance: a network request metric.
package rj;

public class m_2 {
}
