package app.billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import billing.BillingTypes;

/**
 * Reaches a billing client whose classes are known only at run time, through reflection.
 */
public class BillingClientWrapper {
    public final Class<?> clientClass;
    public final Class<?> listenerClass;
    public final Method queryMethod;
    public final Object billingClient;
    /** The arguments of every listener call, oldest first. */
    public final List<Object[]> responses = new ArrayList<>();

    public BillingClientWrapper(Class<?> clientClass, Class<?> listenerClass, Method queryMethod, Object billingClient) {
        this.clientClass = clientClass;
        this.listenerClass = listenerClass;
        this.queryMethod = queryMethod;
        this.billingClient = billingClient;
    }

    /** The value the billing client takes for the product type. */
    public Object typeValueOf(BillingTypes.ProductType productType) {
        return productType.value;
    }

    /** Answers the listener's calls: keeps their arguments, then runs the Runnable it was given. */
    public final class ListenerHandler implements InvocationHandler {
        public final Object[] args;

        public ListenerHandler(Object[] args) {
            this.args = args;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] methodArgs) {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == methodArgs[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : toString();
            }
            responses.add(methodArgs);
            for (Object arg : args) {
                if (arg instanceof Runnable) {
                    ((Runnable) arg).run();
                }
            }
            return null;
        }
    }
}
