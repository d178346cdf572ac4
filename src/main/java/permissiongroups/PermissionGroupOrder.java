package permissiongroups;

import java.util.function.ToIntFunction;

import app.model.permission.AppPackageSection;

/**
 * Orders the sections with the most apps first; sections holding only a placeholder come last.
 */
public final class PermissionGroupOrder implements ToIntFunction<AppPackageSection> {
    @Override
    public int applyAsInt(AppPackageSection section) {
        if (section.items.size() == 1 && "null".equals(section.items.get(0).packageName)) {
            return 0;
        }
        return -section.items.size();
    }
}
