/*
 * Declares no fields or methods, so it has no state or behaviour.
 */
package toolkit;

public class ToolController {
}
