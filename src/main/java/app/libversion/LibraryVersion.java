/*
 * Immutable value that pairs a library name with a version string and implements the two accessors
 * of LibraryVersionBase.
 */
package app.libversion;

public final class LibraryVersion extends LibraryVersionBase {

  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Null is rejected for both parts, so equals, hashCode and toString never meet a null field.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String libraryName() {
    return libraryName;
  }

  @Override
  public final String version() {
    return version;
  }

  @Override
  final public boolean equals(Object o_) {
    if (o_ == this) {
      return true;
    }
    // Equality accepts any LibraryVersionBase, not just this class, and compares the name first,
    // then the version.
    if (o_ instanceof LibraryVersionBase) {
      LibraryVersionBase that = (LibraryVersionBase) o_;
      return (this.libraryName.equals(that.libraryName()))
           && (this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  final public int hashCode() {
    int h_ = 1;
    // Multiplying by 1000003 before each XOR mixes the fields by position, so swapping name and
    // version generally gives a different hash.
    h_ *= 1000003;
    h_ ^= this.libraryName.hashCode();
    h_ *= 1000003;
    h_ ^= this.version.hashCode();
    return h_;
  }

  @Override
  final public String toString() {
    return "LibraryVersion{"
         + "libraryName=" + libraryName + ", "
         + "version=" + version
        + "}";
  }

}
