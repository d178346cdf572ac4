// Stand-in for the media3 copy bundled with BidMachine: a playback error and its code.
package io.bidmachine.media3.common;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
