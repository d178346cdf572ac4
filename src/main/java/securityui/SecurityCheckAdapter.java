/*
 * Declares an empty public class with no fields or methods.
 */
package securityui;

public class SecurityCheckAdapter {
}
