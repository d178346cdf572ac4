/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonresult;

public class ResultCardHelper {
}
