package futures;

/**
 * A future whose result is set once, by the work it stands for.
 */
public class ResultFuture extends SettableFuture<Object> {
}
