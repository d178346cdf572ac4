package billing;

/** The kinds the billing code tells apart. */
public final class BillingTypes {
    private BillingTypes() {
    }

    /** The version of the billing library. */
    public enum BillingClientVersion {
        V1,
        V2_V4,
        V5_V7
    }

    /** A kind of product, with the value the billing client takes for it. */
    public enum ProductType {
        INAPP("inapp"),
        SUBS("subs");

        public final String value;

        ProductType(String value) {
            this.value = value;
        }
    }

    /** Calls method on obj, or on the class for a null obj; null when obj is no clazz or the call fails. */
    public static Object invokeMethod(Class<?> clazz, java.lang.reflect.Method method, Object obj, Object... args) {
        if (obj != null && !clazz.isInstance(obj)) {
            return null;
        }
        try {
            return method.invoke(obj, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
