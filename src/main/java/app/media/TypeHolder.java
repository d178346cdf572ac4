/*
 * Declares an empty type containing one nested, empty marker interface.
 */
package app.media;

public interface TypeHolder {

    interface Marker {
    }
}
