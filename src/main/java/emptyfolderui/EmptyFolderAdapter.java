/*
 * An empty class: it declares no fields, constructors or methods.
 */
package emptyfolderui;

public class EmptyFolderAdapter {
}
