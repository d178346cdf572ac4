// Stand-in for Firebase's component factory (firebase-components, not served here).
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
