package common.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list in sections: each section is a title row followed by its items. sections holds the item
 * count of each section.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_SECTION = 1;
    public static final int VIEW_TYPE_ITEM = 2;

    public int[] sections = new int[0];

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
        public static Position resolve(int position, int[] sections) {
            int start = 0;
            for (int i = 0; i < sections.length; i++) {
                if (position == start) {
                    return new Position(i, -1);
                }
                if (position <= start + sections[i]) {
                    return new Position(i, position - start - 1);
                }
                start += sections[i] + 1;
            }
            return new Position(-1, -1);
        }

        public static int getViewType(int position, int[] sections) {
            return resolve(position, sections).child < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
        }

        public static int count(int[] sections) {
            int count = 0;
            for (int size : sections) {
                count += size + 1;
            }
            return count;
        }
    }
}
