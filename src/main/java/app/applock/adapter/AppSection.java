/*
 * Section whose rows are the entries of its apps list; it counts zero while the list is null.
 */
package app.applock.adapter;

import java.util.ArrayList;

public class AppSection extends Section {
    public ArrayList apps;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.apps;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
