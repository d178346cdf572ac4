/*
 * An empty class that declares no fields, constructors or methods, so it holds no state.
 */
package trafficdata;

public class TrafficConfig {
}
