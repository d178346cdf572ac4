/*
 * Component factory that builds a LibraryVersion when the container asks for one. It gets the
 * Context from the container, lets the stored extractor derive a version string from it, and pairs
 * that string with the stored name.
 */
package app.libversion;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor extractor;

    public LibraryVersionComponent(
      final String libraryName,
      final LibraryVersionComponents.VersionExtractor extractor
    ) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object create(final ComponentContainer container) {
        final Context context = container.get(Context.class);
        // If the extractor returns null, the LibraryVersion constructor throws
        // NullPointerException.
        final String version = extractor.extract(context);
        return new LibraryVersion(libraryName, version);
    }

}
