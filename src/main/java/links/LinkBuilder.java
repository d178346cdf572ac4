package links;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Store links to an app, tagged with where the click came from.
 */
public final class LinkBuilder {
    public enum LinkSource {
        GooglePlay
    }

    private static String referrer(String source, String medium, String campaign) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(source)) {
            sb.append("utm_source=").append(source);
        }
        if (!TextUtils.isEmpty(medium)) {
            sb.append(sb.length() > 0 ? "&" : "").append("utm_medium=").append(medium);
        }
        if (!TextUtils.isEmpty(campaign)) {
            sb.append(sb.length() > 0 ? "&" : "").append("utm_campaign=").append(campaign);
        }
        return sb.toString();
    }

    /**
     * The web link of the app's store page, with the referrer when any tag is given.
     */
    public static String buildUrl(LinkSource store, String packageName, String source, String medium, String campaign) {
        String url = "https://play.google.com/store/apps/details?id=" + packageName;
        String referrer = referrer(source, medium, campaign);
        return referrer.isEmpty() ? url : url + "&referrer=" + Uri.encode(referrer);
    }

    /**
     * Opens the app's page in the store app, or in the browser when there is no store app.
     */
    public static void openMarketPage(Activity activity, String packageName, String medium, String campaign) {
        String referrer = referrer(activity.getPackageName(), medium, campaign);
        String query = "id=" + packageName + (referrer.isEmpty() ? "" : "&referrer=" + Uri.encode(referrer));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" + query)));
        }
    }

    public static void openMarket(Activity activity, String packageName, String medium, String campaign) {
        openMarketPage(activity, packageName, medium, campaign);
    }
}
