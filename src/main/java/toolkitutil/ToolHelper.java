/*
 * Declares nothing beyond the implicit constructor, so it has no behaviour.
 */
package toolkitutil;

public class ToolHelper {
}
