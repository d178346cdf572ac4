/*
 * Tab item for the toolkit tab. It returns fixed normal and selected icon resources, and it reads
 * its title from the held context's string resources on each getTitle call.
 */
package home;

import android.content.Context;

import fancy.optimizer.ui.activity.MainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import tabs.TabHelper;

public final class ToolkitMenuItem implements TabHelper.TabItem {

    public final Context context;


    public ToolkitMenuItem(MainActivity context) {
        this.context = context;
    }


    @Override
    public int getIconRes() {
        return R.drawable.ic_vector_toolkit;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.tools);
    }

    @Override
    public int getSelectedIconRes() {
        return R.drawable.ic_vector_toolkit_h;
    }
}
