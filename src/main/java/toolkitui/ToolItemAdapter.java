/*
 * An empty class that declares no fields, methods or constructors.
 */
package toolkitui;

public class ToolItemAdapter {
}
