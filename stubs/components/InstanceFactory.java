// Stand-in for Firebase's instance factory (firebase-components, not served here): a factory that
// always gives the same instance.
package components;

public final class InstanceFactory implements ComponentFactory {
    private final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object create(ComponentContainer container) {
        return instance;
    }
}
