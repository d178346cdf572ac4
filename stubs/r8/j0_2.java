// Stand-in for r8.j0_2, the obfuscated copy of Lottie's task class that the code names (the served Lottie keeps these members
// private): the listeners of an animation load and its result once it is there.
package r8;

import com.airbnb.lottie.LottieListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class j0_2 {
    public final Set<LottieListener<Object>> a = new LinkedHashSet<>();
    public final Set<LottieListener<Throwable>> b = new LinkedHashSet<>();
    /** The result, or null while loading. */
    public volatile Result d;

    /** A loaded value, or the error that stopped the load. */
    public static final class Result {
        public final Object a;
        public final Throwable b;

        public Result(Object value, Throwable error) {
            this.a = value;
            this.b = error;
        }
    }
}
