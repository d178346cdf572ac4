/*
 * Holds, in one static constant, the class loader that loaded this class.
 */
package presenter;

public final class ClassLoaderHolder {
    public static final ClassLoader classLoader = ClassLoaderHolder.class.getClassLoader();
}
