/*
 * Static builders for components that provide a LibraryVersionBase. The version comes either from
 * a fixed string or from the Context, read when the component is created.
 */
package app.libversion;

import android.content.Context;

import components.Component;
import components.Dependency;
import components.InstanceFactory;

public final class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extract(Context context);
    }

    public static Component<?> createVersionComponent(final String library, final String version) {
        // The value is built eagerly, so a null library or version throws here rather than when
        // the component is resolved.
        final LibraryVersion libraryVersion = new LibraryVersion(library, version);
        final Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> createExtractorComponent(
      final String library,
      final VersionExtractor<Context> extractor
    ) {
        final Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        // Declares the Context dependency so the container can supply it to
        // LibraryVersionComponent.create.
        builder.add(Dependency.of(Context.class));
        builder.factory = new LibraryVersionComponent(library, extractor);
        return builder.build();
    }

}
