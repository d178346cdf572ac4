/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package gameui;

public class GameAppAdapter {
}
