// Stand-in for media3's TrackSelectionParameters (androidx.media3 is not served by the registry here): the track choices of a player.
package androidx.media3.common;

import java.util.HashSet;
import java.util.Set;

public class TrackSelectionParameters {
    public final Set<Integer> clearedOverrideTypes;
    public final Set<Integer> enabledTrackTypes;

    public TrackSelectionParameters(Set<Integer> clearedOverrideTypes, Set<Integer> enabledTrackTypes) {
        this.clearedOverrideTypes = clearedOverrideTypes;
        this.enabledTrackTypes = enabledTrackTypes;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static class Builder {
        private final Set<Integer> cleared;
        private final Set<Integer> enabled;
        private final java.util.List<TrackSelectionOverride> overrides = new java.util.ArrayList<>();

        Builder(TrackSelectionParameters from) {
            cleared = new HashSet<>(from.clearedOverrideTypes);
            enabled = new HashSet<>(from.enabledTrackTypes);
        }

        public Builder clearOverridesOfType(int trackType) {
            cleared.add(trackType);
            return this;
        }

        public Builder setTrackTypeEnabled(int trackType) {
            enabled.add(trackType);
            return this;
        }

        /** The same as enabling the text track type: text plays only when chosen. */
        public Builder ignoreUnforcedTextSelection() {
            enabled.add(3);
            return this;
        }

        public Builder enableTrackType(int trackType) {
            return setTrackTypeEnabled(trackType);
        }

        /** Text goes back to the player's own choice. */
        public Builder applyTextDefaults() {
            return setTrackTypeEnabled(3);
        }

        /** The override replaces any other of the same track type. */
        public Builder setOverrideForType(TrackSelectionOverride override) {
            cleared.add(override.mediaTrackGroup.type);
            overrides.add(override);
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(cleared, enabled);
        }
    }
}
