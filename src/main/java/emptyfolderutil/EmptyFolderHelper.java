/*
 * An empty class: it declares no fields, constructors or methods.
 */
package emptyfolderutil;

public class EmptyFolderHelper {
}
