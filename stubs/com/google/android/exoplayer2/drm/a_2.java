// Stand-in for an internal class of ExoPlayer 2's DRM code: a session that keeps the error it was last handed.
package com.google.android.exoplayer2.drm;

public class a_2 {
    public Exception error;
    public int calls;

    public void b(Exception error) {
        this.error = error;
        calls++;
    }
}
