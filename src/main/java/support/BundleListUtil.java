package support;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import bundling.Bundleable;
import collect.ArrayFrozenList;

public final class BundleListUtil {
    /** Makes each bundle of the list into a value with the creator, in order. */
    public static ArrayFrozenList fromBundleList(Bundleable.Creator creator, List bundles) {
        List<Bundleable> values = new ArrayList<>(bundles.size());
        for (Object bundle : bundles) {
            values.add(creator.fromBundle((Bundle) bundle));
        }
        return new ArrayFrozenList<>(values);
    }
}
