/*
 * Declares the ClipboardAdapter type, which has no members of its own.
 */
package clipboardui;

public class ClipboardAdapter {
}
