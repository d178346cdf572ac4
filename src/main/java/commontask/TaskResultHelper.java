/*
 * Declares an empty public class that holds no fields or methods.
 */
package commontask;

public class TaskResultHelper {
}
