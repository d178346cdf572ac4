/*
 * Single-method callback through which handleUmp reports that consent handling is done.
 */
package consent;

public interface CompletionCallback {

    void onComplete();

}
