/*
 * Builds a user agent string of name/version tokens. The versions given at construction are
 * formatted once and kept. Each getUserAgent call then appends whatever libraries the registry
 * holds at that moment.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Provides user agent strings based on registered library names and versions.
 */
public final class UserAgentProvider implements UserAgent {

    public final String versions;
    public final LibraryRegistry registry;

    public UserAgentProvider(final Set<LibraryVersionBase> libraryVersionBases,
      final LibraryRegistry registry) {
        versions = formatLibraries(libraryVersionBases);
        this.registry = registry;
    }

    public static String formatLibraries(final Set<LibraryVersionBase> libraries) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<LibraryVersionBase> iterator = libraries.iterator();
        // Tokens are joined by single spaces with none trailing, in the set's iteration order. For
        // example, entries a with 1.0 and b with 2 give a/1.0 b/2.
        while (iterator.hasNext()) {
            final LibraryVersionBase library = iterator.next();
            builder.append(library.libraryName())
              .append('/')
              .append(library.version());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String getUserAgent() {
        Set<LibraryVersionBase> registered;
        synchronized (registry.libraries) {
            registered = Collections.unmodifiableSet(registry.libraries);
        }
        // With no registered libraries, the construction-time string is returned alone, so no
        // trailing space is added.
        if (registered.isEmpty()) {
            return versions;
        }
        Set<LibraryVersionBase> current;
        synchronized (registry.libraries) {
            current = Collections.unmodifiableSet(registry.libraries);
        }
        // Registered tokens follow the fixed ones after one space. For example, fixed a/1 plus
        // registered c/3 gives a/1 c/3.
        return versions + ' ' + formatLibraries(current);
    }

}
