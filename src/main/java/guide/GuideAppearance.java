package guide;

import android.graphics.drawable.Drawable;

/**
 * How the app shows itself in the permission guides: its name, an illustration and the colour
 * behind it.
 */
public abstract class GuideAppearance {

    public abstract String getAppName();

    public abstract Drawable getIllustration();

    public abstract int getBackgroundColor();
}
