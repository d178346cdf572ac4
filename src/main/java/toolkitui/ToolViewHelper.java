/*
 * Contains no members, so its instances carry nothing and do nothing.
 */
package toolkitui;

public class ToolViewHelper {
}
