/*
 * Mutable text entry with a checked flag; both constructors leave checked false.
 */
package app.model;

public final class TextItem {
    public String text;
    public boolean checked;

    public TextItem(String text) {
        this.text = text;
        this.checked = false;
    }

    public TextItem() {
    }
}
