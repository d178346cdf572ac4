/*
 * Static helpers that read screen sizes, set system bar colors and visibility, and answer
 * questions about installed packages. Most bar methods change the decor view's UI visibility flags
 * through setUiFlags, which sets or clears only the given bits, so calls stack and each one
 * changes only its own flags. The package lookups go through the context's PackageManager and turn
 * a package that isn't installed into false or null instead of an exception.
 */
package utils;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import logging.Logger2;

/**
 * Screen, window and package helpers shared by the screens.
 */
public final class ScreenUtils {
    public static final Logger2 LOG = Logger2.create(ScreenUtils.class);
    /**
     * This is the same instance as LOG under a second name.
     */
    public static final Logger2 logger = LOG;
    // The name of this process, read once by the application
    public static String processName;

    private ScreenUtils() {
    }

    /**
     * Reads the layout direction of the current configuration, which follows the locale.
     */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static Point getScreenSize(Context context) {
        // The default display fills in its size in pixels, and that size may leave out areas taken
        // by the system bars.
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        return point;
    }

    // In pixels
    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static float getScreenWidthDp(Context context) {
        // The width is pixels divided by density, so a screen 1080 px wide at density 2.625 is
        // about 411.4 dp.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    // In dp, for callers that turn it into pixels themselves
    public static float getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status bar dimension by name; getIdentifier returns 0 when the
        // dimension is absent, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Window window, int color) {
        // The window has to draw the system bar backgrounds, or the status bar color doesn't show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Window window, int color, boolean light) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
        // When light is true, the navigation bar icons turn dark to suit a light bar color.
        setUiFlags(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    // Dark status bar icons on a light status bar
    public static void setLightStatusBar(Window window, boolean light) {
        setUiFlags(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public static void setStatusBarLight(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void setWindowColor(Window window, int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setFullScreen(Activity activity) {
        setFullScreen(activity, true);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        // The layout flags let the content extend under both bars. The bars are then hidden with
        // sticky immersive when fullScreen is true, and shown again when it is false.
        setUiFlags(activity.getWindow(), View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, fullScreen);
        setSystemBarsVisible(activity, !fullScreen);
    }

    public static void setTransparentStatusBar(Activity activity, boolean transparent) {
        Window window = activity.getWindow();
        setUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, transparent);
        if (transparent) {
            // Color 0 is fully transparent, so the content shows through the status bar. Turning
            // transparency off clears the layout flags but leaves the color as it is.
            setStatusBarColor(window, 0);
        }
    }

    // Translucent status and navigation bars over the content
    public static void setTransparentBars(Activity activity, boolean transparent) {
        // These are window flags, not decor UI flags, so they are added to or cleared from the
        // window itself.
        int flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if (transparent) {
            activity.getWindow().addFlags(flags);
        } else {
            activity.getWindow().clearFlags(flags);
        }
    }

    // Content laid out under both bars, which stay hidden until swiped in
    public static void setImmersive(Activity activity) {
        setUiFlags(activity.getWindow(), View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE, true);
    }

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        // Hiding the status bar sets the fullscreen flag, and showing it clears the flag.
        setUiFlags(activity.getWindow(), View.SYSTEM_UI_FLAG_FULLSCREEN, !visible);
    }

    public static void setSystemBarsVisible(Activity activity, boolean visible) {
        // With IMMERSIVE_STICKY, bars that are swiped in hide again by themselves. All three flags
        // are set together to hide the bars and cleared together to show them.
        setUiFlags(activity.getWindow(), View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, !visible);
    }

    private static void setUiFlags(Window window, int flags, boolean on) {
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // The flags are read, changed and written back. For example, current 0x4 with flags 0x2
        // becomes 0x6 when on, and stays 0x4 when off, so flags set elsewhere are kept.
        decorView.setSystemUiVisibility(on ? visibility | flags : visibility & ~flags);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // A view whose layout params carry no margins is left unchanged; requestLayout makes the
        // new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Returns the drawable's own bitmap, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below 1, so
        // each side is at least 1 pixel; a ColorDrawable, for example, becomes a 1x1 bitmap of its
        // color.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds make the drawable fill the whole bitmap when it draws.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Any installed package resolves; NameNotFoundException means the package isn't installed.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The app's label, or null when the package is not installed
    public static String getAppName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppLabel(Context context, String packageName) {
        return getAppName(context, packageName);
    }

    // This app, the home screen and system apps are never stopped
    public static boolean isWhitelisted(Context context, String packageName) {
        // The checks run in order: this app's own package, then the current home screen app, then
        // the system flag. A package that isn't installed is not whitelisted.
        if (packageName.equals(context.getPackageName())) {
            return true;
        }
        PackageManager packageManager = context.getPackageManager();
        // The home intent resolves to the activity the system would start for the home screen.
        ResolveInfo home = packageManager.resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        if (home != null && home.activityInfo != null && packageName.equals(home.activityInfo.packageName)) {
            return true;
        }
        try {
            // FLAG_SYSTEM marks apps that are part of the system image, updated ones included.
            return (packageManager.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden class, so it is reached by reflection. Its get returns
            // an empty string for a key that isn't set, and any failure is logged and also gives
            // an empty string.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            LOG.error(null, e);
            return "";
        }
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // On versions without runtime permissions, ActivityCompat returns false.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    // True where no screen answers the system's clear-cache intent
    public static boolean shouldSkipClearCacheIntent(Context context) {
        // resolveActivity returns null when no activity handles the action.
        return new Intent("android.os.storage.action.CLEAR_APP_CACHE").resolveActivity(context.getPackageManager()) == null;
    }

    // True once the user granted read and write access to the Android/data folder
    public static boolean canAccessAndroidData(Context context) {
        // Only persisted grants are listed, and the tree URI has to match exactly, so a grant that
        // wasn't taken as persistable isn't found.
        Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (treeUri.equals(permission.getUri()) && permission.isReadPermission() && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    // The app's standby bucket; -1 before Android 9
    public static int getStandbyBucket(Context context) {
        // getAppStandbyBucket exists only from Android 9 (API 28), so older versions get -1
        // without calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return -1;
        }
        return ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).getAppStandbyBucket();
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority is this app's package name plus .fileprovider. FileProvider throws
        // IllegalArgumentException when the file lies outside the paths configured for that
        // provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getShareUri(Context context, File file) {
        // FileOpenUtils passes this content URI, with a read grant, to the app that opens the
        // file.
        return getUriForFile(context, file);
    }
}
