/*
 * The class is empty: it declares no fields or methods.
 */
package bigfilesscan;

public class BigFileScanHelper {
}
