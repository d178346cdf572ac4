package common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list in sections: each section is a title row followed by its items. sections holds the
 * section objects, each knowing its item count.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_SECTION = 1;
    public static final int VIEW_TYPE_ITEM = 2;

    public interface ItemGroup {
        int getItemCount();
    }

    public List sections = new ArrayList();

    public final Object getSection(int index) {
        return sections.get(index);
    }

    /**
     * A row: its section, and its item in the section, or -1 for the section's title row.
     */
    public static final class Position {
        public final int section;
        public final int child;

        public Position(int section, int child) {
            this.section = section;
            this.child = child;
        }
    }

    public static final class PositionHelper {
        /**
         * The row at a flat position; section -1 for a position past the end.
         */
        public static Position resolve(int position, List sections) {
            int start = 0;
            for (int i = 0; i < sections.size(); i++) {
                int size = ((ItemGroup) sections.get(i)).getItemCount();
                if (position == start) {
                    return new Position(i, -1);
                }
                if (position <= start + size) {
                    return new Position(i, position - start - 1);
                }
                start += size + 1;
            }
            return new Position(-1, -1);
        }

        public static int getViewType(int position, List sections) {
            return resolve(position, sections).child < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
        }

        public static int count(List sections) {
            int count = 0;
            for (Object section : sections) {
                count += ((ItemGroup) section).getItemCount() + 1;
            }
            return count;
        }
    }
}
