/*
 * Runs a case-insensitive search by app label over AppSelectAdapter's sections. performFiltering
 * builds new sections that keep each source section's title and subclass but hold only the
 * matching apps. Sections with no match are dropped. An empty query passes the source list through
 * unchanged. publishResults hands the result, or an empty list when the count is zero, to the
 * adapter's setSections and then redraws.
 */
package app.applock.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class AppSelectFilter extends Filter {
    public final AppSelectAdapter adapter;

    public AppSelectFilter(AppSelectAdapter appSelectAdapter) {
        this.adapter = appSelectAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        List arrayList;
        FilterResults filterResults = new FilterResults();
        AppSelectAdapter appSelectAdapter = this.adapter;
        List<Section> list = appSelectAdapter.items;
        // No source sections yields a count of zero, which publishResults turns into an empty
        // list.
        if (list == null || list.isEmpty()) {
            filterResults.values = null;
            filterResults.count = 0;
            return filterResults;
        }
        if (TextUtils.isEmpty(charSequence)) {
            // Passes the source list itself, not a copy.
            arrayList = appSelectAdapter.items;
        } else {
            arrayList = new ArrayList();
            for (Section section : appSelectAdapter.items) {
                ArrayList<AppInfo> sectionApps;
                ArrayList matchedApps = new ArrayList();
                if (section instanceof SuggestedAppSection) {
                    sectionApps = ((SuggestedAppSection) section).apps;
                } else {
                    sectionApps = ((OtherAppSection) section).apps;
                }
                for (AppInfo appInfo : sectionApps) {
                    // Labels are loaded here, on Filter's background thread, before they are read.
                    appInfo.loadLabel(appSelectAdapter.activity);
                    String label = appInfo.label;
                    // For example, the query "Cam" matches the labels "Camera" and "my camera"
                    // because both sides are lowercased. Apps with a null label never match.
                    if (label != null && label.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        matchedApps.add(appInfo);
                    }
                }
                if (!matchedApps.isEmpty()) {
                    AppSection matchedSection;
                    // Keeps the section subclass so the bind and click code can still tell
                    // suggested rows from the others.
                    if (section instanceof SuggestedAppSection) {
                        matchedSection = new SuggestedAppSection();
                    } else {
                        matchedSection = new OtherAppSection();
                    }
                    matchedSection.title = section.title;
                    matchedSection.apps = matchedApps;
                    arrayList.add(matchedSection);
                }
            }
        }
        filterResults.values = arrayList;
        filterResults.count = arrayList.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        List list;
        // A count of zero also covers null values, so setSections is never given null.
        if (filterResults.count <= 0) {
            list = new ArrayList();
        } else {
            list = (List) filterResults.values;
        }
        AppSelectAdapter appSelectAdapter = this.adapter;
        appSelectAdapter.setSections(list);
        appSelectAdapter.notifyDataSetChanged();
    }
}
