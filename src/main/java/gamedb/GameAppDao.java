/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package gamedb;

public class GameAppDao {
}
