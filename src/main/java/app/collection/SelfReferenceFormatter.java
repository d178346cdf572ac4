package app.collection;

// Renders one element of a collection's string form, marking the collection itself instead of recursing into it.
public final class SelfReferenceFormatter implements kotlin.jvm.functions.Function1 {
    public final java.util.Collection collection;

    public SelfReferenceFormatter(java.util.Collection collection) {
        this.collection = collection;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object t) {
        // Identity, not equals, so a collection holding itself prints this marker instead of
        // recursing without end.
        if (t == collection) {
            return "(this Collection)";
        }
        return java.lang.String.valueOf(t);
    }
}
