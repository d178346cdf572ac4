/*
 * Declares a class in photoscan that holds no fields or methods.
 */
package photoscan;

public class PhotoRecycleBinHelper {
}
