package selection;

import collect.FrozenList;
import collect.Ranking;
import tracks.TrackBundle;

/**
 * Picks the tracks to play out of the groups a renderer can play.
 */
public final class TrackChooser {
    /** Orders track scores, highest last. */
    public static final Ranking<Integer> RANKING = Ranking.natural();

    /** The preferences tracks are chosen by. */
    public static class Settings {
        public String preferredAudioLanguage;
    }

    /** One track that may be chosen. */
    public abstract static class Candidate {
        public final int rendererIndex;
        public final TrackBundle group;
        public final int trackIndex;

        public Candidate(int rendererIndex, TrackBundle group, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
        }

        /** Makes the candidates of one track group. */
        public interface Factory {
            FrozenList create(int rendererIndex, TrackBundle group, int[] supports);
        }
    }

    /** An audio track that may be chosen; support is the renderer's support flags for it. */
    public static final class AudioCandidate extends Candidate {
        public final Settings settings;
        public final int support;
        public final String label;

        public AudioCandidate(int rendererIndex, TrackBundle group, int trackIndex, Settings settings, int support, String label) {
            super(rendererIndex, group, trackIndex);
            this.settings = settings;
            this.support = support;
            this.label = label;
        }
    }
}
