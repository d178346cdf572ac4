/*
 * Declares an empty public class with no fields or methods.
 */
package securitycheck;

public class SecurityCheckController {
}
