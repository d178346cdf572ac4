// Stand-in for media3's DefaultLoadControl (androidx.media3 is not served by the registry here).
package androidx.media3.exoplayer;

/** How much media a player buffers. */
public final class DefaultLoadControl {
}
