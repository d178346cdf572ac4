package app.ui.listener2;

/**
 * A photo file to decode for the before/after view.
 */
public final class ImageSource {
    public final String path;

    public ImageSource(String path) {
        this.path = path;
    }
}
