// Stand-in for BidMachine's bundled media3 AudioAttributes (an outside SDK no registry serves):
// how the played audio is used.
package io.bidmachine.media3.common;

public final class AudioAttributes {
    public final int contentType;
    public final int usage;

    public AudioAttributes(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }
}
