/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonconfig;

public class ConfigHost {
}
