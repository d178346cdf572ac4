/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package gamedata;

public class GameAppRepository {
}
