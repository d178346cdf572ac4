// Stand-in for an internal class of the Facebook SDK: the crash shield, which marks a class as crashing once it has thrown.
package ac;

import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final Set<Class<?>> crashing = new HashSet<>();

    private a_2() {
    }

    public static synchronized boolean b(Class<?> cls) {
        return crashing.contains(cls);
    }

    public static synchronized void a(Class<?> cls, Throwable t) {
        crashing.add(cls);
    }
}
