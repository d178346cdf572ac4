/*
 * Maps an id string to the CompressPreviewItem stored under it. queryItems applies it only after
 * MatchPredicate mode 0 has kept ids present in the map, so it yields no nulls there.
 */
package videocompress.work;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import videomodel.CompressPreviewItem;

public final class ItemLookupFunction implements Function {
    public final Map itemsByPath;

    public ItemLookupFunction(HashMap hashMap) {
        this.itemsByPath = hashMap;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return (CompressPreviewItem) this.itemsByPath.get((String) obj);
    }
}
