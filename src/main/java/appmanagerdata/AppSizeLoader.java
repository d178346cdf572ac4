/*
 * An empty public class with no fields, methods or behavior.
 */
package appmanagerdata;

public class AppSizeLoader {
}
