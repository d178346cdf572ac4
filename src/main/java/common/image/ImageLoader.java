/*
 * Builds a request from an activity, an app and an optional placeholder; into then sets the app's
 * icon, read from the package manager, on the image view.
 */
package common.image;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import model.AppInfo;

/**
 * Shows the icon of an app in an image view; the placeholder, if any, stands in for an app that
 * is not installed.
 */
public final class ImageLoader {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * load must be called before into, since into reads appInfo's package name.
     */
    public static final class Request {
        public final Activity activity;
        public AppInfo appInfo;
        public int placeholderResId;

        public Request(Activity activity) {
            this.activity = activity;
        }

        public Request load(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Request placeholder(int resId) {
            this.placeholderResId = resId;
            return this;
        }

        public void into(ImageView view) {
            try {
                view.setImageDrawable(activity.getPackageManager().getApplicationIcon(appInfo.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is not installed shows the placeholder, or clears the image when
                // no placeholder was set (0).
                if (placeholderResId != 0) {
                    view.setImageResource(placeholderResId);
                } else {
                    view.setImageDrawable(null);
                }
            }
        }
    }
}
