/*
 * An empty public class with no fields or methods of its own.
 */
package junkdb;

public class JunkRuleDao {
}
