/*
 * Each call takes a title and a predicate. It removes items from the front of the shared pending
 * list while they match and appends them to the group list after one new header. Matching stops at
 * the first failure, so matching items further back stay pending.
 */
package app.media2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import videomodel.CompressPreviewItem;
import videomodel.FileGroup;

/**
 * Moves the leading pending items that match the predicate into the group list,
 * under one new group named by the given title.
 */
public final class GroupAssigner implements BiConsumer {
    public final List groups;

    public final ArrayList pending;

    public GroupAssigner(ArrayList arrayList, ArrayList list) {
        this.pending = arrayList;
        this.groups = list;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        String str = (String) obj;
        Predicate predicate = (Predicate) obj2;
        FileGroup fileGroup = null;
        while (true) {
            ArrayList arrayList = this.pending;
            if (arrayList.isEmpty()) {
                return;
            }
            if (!predicate.test((CompressPreviewItem) arrayList.get(0))) {
                return;
            }
            List list = this.groups;
            // The header is created lazily, so a title with no leading match adds nothing.
            if (fileGroup == null) {
                fileGroup = new FileGroup(UUID.randomUUID().toString(), str);
                list.add(fileGroup);
            }
            // With items of size 2×1024³, 1024³ and 1024² and HugeSizeFilter, one header and two
            // members are added, and pending keeps only the last item.
            list.add(new FileGroup.GroupMember((CompressPreviewItem) arrayList.remove(0), fileGroup.id));
        }
    }
}
