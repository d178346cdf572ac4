package text;

import android.os.Bundle;

import bundling.Bundleable;

/**
 * One piece of subtitle text.
 */
public final class Cue implements Bundleable {
    public static final Bundleable.Creator CREATOR = bundle -> new Cue(bundle.getCharSequence(Integer.toString(0, 36)));

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }

    /** The text under the key CREATOR reads it from. */
    public Bundle toSerializableBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(Integer.toString(0, 36), text);
        return bundle;
    }
}
