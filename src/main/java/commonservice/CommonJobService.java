/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonservice;

public class CommonJobService {
}
