// Stand-in for InMobi's internal result callback (com.inmobi.media, not served here): takes the value a
// finished task produced.
package lambdas;

public interface ResultHandler {
    void onResult(Object value);
}
