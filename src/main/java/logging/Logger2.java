/*
 * Adds factories to Logger that build its tag from a class or a name: forClass, getLogger,
 * createLogger and of all delegate to create, which passes the class to tagOf, while forTag passes
 * a name through buildTag.
 */
package logging;

/** The logger most files name: a Logger with its own factories. */
public class Logger2 extends Logger {
    public Logger2(String tag) {
        super(tag);
    }

    public static Logger2 create(Class<?> cls) {
        return new Logger2(tagOf(cls));
    }

    public static Logger2 forClass(Class<?> cls) {
        return create(cls);
    }

    public static Logger2 getLogger(Class<?> cls) {
        return create(cls);
    }

    public static Logger2 createLogger(Class<?> cls) {
        return create(cls);
    }

    public static Logger2 of(Class<?> cls) {
        return create(cls);
    }

    public static Logger2 forTag(String name) {
        return new Logger2(buildTag(name));
    }
}
