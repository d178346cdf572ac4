package text;

import collect.ArrayFrozenList;

import bundling.Bundleable;

/**
 * The subtitle cues shown at one presentation time, in microseconds.
 */
public final class CueGroup implements Bundleable {
    public static final CueGroup EMPTY = new CueGroup(ArrayFrozenList.EMPTY, 0);

    public final ArrayFrozenList cues;
    public final long presentationTimeUs;

    public CueGroup(ArrayFrozenList cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
