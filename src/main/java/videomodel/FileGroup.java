package videomodel;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * A titled group of videos in the compress list (videos taken on one day), and the list row of one
 * video in it. A group is known by its id; key and groupKey hold the same value.
 */
public final class FileGroup {
    public final String id;
    public final String key;
    public final String groupKey;
    public final String title;

    public FileGroup(String id, String title) {
        this.id = id;
        this.key = id;
        this.groupKey = id;
        this.title = title;
    }

    /**
     * One video of a group; id and groupKey both name the group it belongs to.
     */
    public static final class GroupMember {
        public final CompressPreviewItem video;
        public final CompressPreviewItem item;
        public final String id;
        public final String groupKey;

        public GroupMember(CompressPreviewItem video, String groupId) {
            this.video = video;
            this.item = video;
            this.id = groupId;
            this.groupKey = groupId;
        }
    }

    /**
     * Rows of the compress list are the same row when they are the same group or the same video;
     * a video row's content changes with its group.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof FileGroup && newItem instanceof FileGroup) {
                return Objects.equals(((FileGroup) oldItem).id, ((FileGroup) newItem).id);
            }
            if (oldItem instanceof GroupMember && newItem instanceof GroupMember) {
                return Objects.equals(((GroupMember) oldItem).video.id, ((GroupMember) newItem).video.id);
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof FileGroup) {
                return Objects.equals(((FileGroup) oldItem).title, ((FileGroup) newItem).title);
            }
            return Objects.equals(((GroupMember) oldItem).groupKey, ((GroupMember) newItem).groupKey)
                    && ((GroupMember) oldItem).video.size == ((GroupMember) newItem).video.size;
        }
    }
}
