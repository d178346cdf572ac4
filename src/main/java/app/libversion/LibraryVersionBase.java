/*
 * Abstract name-and-version pair that the component builders register and UserAgentProvider
 * formats.
 */
package app.libversion;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersionBase {

    public abstract String libraryName();

    public abstract String version();

}
