/*
 * Holds no state and defines no behaviour beyond Object's defaults.
 */
package toolkitui;

public class ToolListAdapter {
}
