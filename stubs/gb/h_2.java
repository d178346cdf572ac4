// Stand-in for an internal class of the Facebook SDK: its general exception.
package gb;

public class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
