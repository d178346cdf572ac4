package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables, vector ones included, on every API level.
 */
public final class DrawableLoader {

    public static Drawable load(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
