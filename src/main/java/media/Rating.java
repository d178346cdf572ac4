package media;

import app.views.SwitchDelegate;
import bundling.Bundleable;

/**
 * A rating of a media item; CREATOR makes the right kind from a bundle by its type in key "0".
 */
public abstract class Rating implements Bundleable {
    public static final Bundleable.Creator CREATOR = new SwitchDelegate(13);
}
