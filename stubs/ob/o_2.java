// Stand-in for an internal class of the Facebook SDK: the kinds used by in-app purchase logging.
package ob;

public final class o_2 {
    /** The version of the billing library. */
    public enum a_2 {
        V1,
        V2_V4,
        V5_V7
    }

    /** The product types. */
    public enum b_2 {
        INAPP,
        SUBS
    }
}
