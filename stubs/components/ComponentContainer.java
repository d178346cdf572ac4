// Stand-in for Firebase's component container (firebase-components, not served here): gives a
// component the instances it depends on.
package components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
