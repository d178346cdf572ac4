package videomodel;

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
}
