/*
 * Keeps the engine's playback info current and, when it changes, may ask the active player session
 * to refresh. It runs on the engine's handler looper and stores the new info only when it differs.
 * It then follows the engine's listener slot to the audio renderer's listener, reads that
 * session's refreshOnInfoChange flag under the session lock, and sends message 26 to the session's
 * handler. A null anywhere along that chain ends the walk quietly.
 */
package app.dispatch

import android.os.Looper

import session.DefaultPlayerSession

class PlaybackInfoListener(val owner: PlaybackEngine) : PlaybackEvents.Listener {
    override fun onPlaybackInfoChanged(playbackInfo: PlaybackInfo) {
        this.owner.run {
            // Throws IllegalStateException if called off the engine's handler looper, which keeps
            // every read and write of playbackInfo on that one thread.
            check(handlerLooper == Looper.myLooper())
            // Compared with equals, so an equal info object changes nothing and sends no message.
            if (playbackInfo != this.playbackInfo) {
                this.playbackInfo = playbackInfo
                val listener = this.listenerSlot
                if (listener != null) {
                    val renderer = (listener as AudioRenderer.SinkListener).outer
                    // The renderer's listener is read under renderer.lock, but the lock is
                    // released before that listener is used.
                    val rendererListener = synchronized(renderer.lock) { renderer.listener }
                    if (rendererListener != null) {
                        val activePlayerSession = rendererListener as DefaultPlayerSession
                        val refresh = synchronized(activePlayerSession.lock) {
                            activePlayerSession.info.refreshOnInfoChange
                        }
                        if (refresh) {
                            val session = activePlayerSession.session
                            if (session != null) {
                                (session as androidx.media3.exoplayer.g_2).h.sendEmptyMessage(26)
                            }
                        }
                    }
                }
            }
        }
    }
}
