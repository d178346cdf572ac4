/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package wacleaner;

/**
 * Has no members, so any instance carries no state at all.
 */
public class MelmeRelController {
}
