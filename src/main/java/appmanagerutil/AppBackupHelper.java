/*
 * An empty public class with no fields, methods or behavior.
 */
package appmanagerutil;

public class AppBackupHelper {
}
