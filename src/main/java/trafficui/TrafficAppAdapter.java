/*
 * An empty class that declares no fields, constructors or methods, so it holds no state.
 */
package trafficui;

public class TrafficAppAdapter {
}
