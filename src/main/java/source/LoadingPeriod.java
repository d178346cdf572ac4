package source;

import extractor.SeekMap;

/** A period of a source while it loads: what its extractor found out so far. */
public class LoadingPeriod {
    public SeekMap seekMap;
    /** Metadata found in the stream header, or null. */
    public Object headerMetadata;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean live;
    public int dataType = 1;
    public Object listener;
    public boolean prepared;

    public LoadingPeriod(Object listener) {
        this.listener = listener;
    }

    /** Marks the period prepared once its seek map is known. */
    public void maybePrepare() {
        if (!prepared && seekMap != null) {
            prepared = true;
        }
    }
}
