package app.ui.listener2;

/**
 * A layer the before/after photo view renders off the main thread.
 */
public abstract class RenderTask extends ImageLayer {
}
