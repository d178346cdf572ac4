// Stand-in for an internal class of the Facebook SDK: the billing client wrapper; with no billing client here it has no purchases and runs the follow-up at once.
package ob;

public class f_2 {
    public o_2.b_2 lastQueried;

    public void a(o_2.b_2 type, Runnable then) {
        lastQueried = type;
        then.run();
    }
}
