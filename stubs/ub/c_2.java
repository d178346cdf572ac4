// Stand-in for an internal class of the Facebook SDK: reads the views and text of a view tree.
package ub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** Every view under root, root first. */
    public static List<View> a(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(a(group.getChildAt(i)));
            }
        }
        return views;
    }

    /** The text a view shows, or "". */
    public static String d(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
