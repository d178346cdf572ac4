package browser.data;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;
import java.util.Set;

public final class ExcludedNameFileFilter implements FileFilter {
    public final Set<String> excludedNames;

    public ExcludedNameFileFilter(HashSet<String> excludedNames) {
        this.excludedNames = excludedNames;
    }

    /**
     * A null set accepts every file. Only the bare file name is compared, never the path.
     */
    @Override
    public final boolean accept(File file) {
        Set<String> set = this.excludedNames;
        return set == null || !set.contains(file.getName());
    }
}
