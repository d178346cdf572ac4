/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package gamehelper;

public class GameBoostController {
}
