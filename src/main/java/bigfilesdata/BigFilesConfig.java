/*
 * The class is empty: it declares no fields or methods.
 */
package bigfilesdata;

public class BigFilesConfig {
}
