/*
 * A Predicate with two modes. Mode 0 keeps id strings that are keys of the given map, which
 * queryItems uses to drop ids the media store did not return. Any other mode keeps group member
 * rows whose groupKey equals the target group's key.
 */
package videocompress.work;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import videomodel.FileGroup;

public final class MatchPredicate implements Predicate {
    public final int mode;
    public final Object target;

    public MatchPredicate(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Map) target).containsKey((String) obj);
            default:
                FileGroup fileGroup = (FileGroup) target;
                int i11 = VideoCompressMainActivity.GroupViewHolder.defaultViewType;
                return (obj instanceof FileGroup.GroupMember) && Objects.equals(((FileGroup.GroupMember) obj).groupKey, fileGroup.groupKey);
        }
    }
}
