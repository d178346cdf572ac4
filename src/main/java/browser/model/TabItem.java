package browser.model;

import android.content.Context;
import android.text.TextUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * One browser tab: its row id, the page it shows and how far back its history goes.
 */
public class TabItem {
    public long id;
    public String url;
    public String title;
    public long historyCount;

    // The page title, else its address, else the name of a new tab
    public String getTitle(Context context) {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return TextUtils.isEmpty(url) ? context.getString(R.string.browser_new_tab) : url;
    }
}
