// Stand-in for media3's Renderer (media3 is not served here): renders one kind of media.
package androidx.media3.exoplayer;

public interface m_2 {
}
