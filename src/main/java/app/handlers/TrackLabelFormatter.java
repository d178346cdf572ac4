/*
 * Builds a readable label for a media track from its Format. getTrackName first settles the track
 * type: from sampleMimeType, or else from the first video codec, then the first audio codec, then
 * the known dimensions or audio properties. A type 2 track gets role, resolution and bitrate. A
 * type 1 track gets language, channel layout and bitrate. Any other track gets only the language
 * label. Every non-empty piece is combined through joinParts, and an empty result falls back to an
 * unknown-track string.
 */
package app.handlers;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ironsource.sdk.mediation.R;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.ui.TrackNameProvider;
import android.os.Build;

import java.util.Locale;

public final class TrackLabelFormatter implements TrackNameProvider {
    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        // Throws a NullPointerException right away when resources is null, rather than on the
        // first label.
        resources.getClass();
        this.resources = resources;
    }

    @Override
    public final String getTrackName(Format format) {
        String videoMimeType;
        // MimeTypes.getTrackType gives -1 for an unknown or null sample MIME type, and only that
        // value triggers the codec-based inference below.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        int width = format.width;
        int height = format.height;
        int channelCount = format.channelCount;
        if (trackType == -1) {
            String codecs = format.codecs;
            String audioMimeType = null;
            int index = 0;
            videoMimeType = null;
            if (codecs != null) {
                // Splits on commas with optional surrounding whitespace, and the -1 limit keeps
                // trailing empty entries. For example, "avc1.64001F, mp4a.40.2" yields two codecs,
                // and the first one whose media MIME type is video sets type 2.
                String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                for (String codec : codecList) {
                    String mimeType = MimeTypes.getMediaMimeType(codec);
                    if (mimeType != null && MimeTypes.isVideo(mimeType)) {
                        videoMimeType = mimeType;
                        break;
                    }
                }
            }
            if (videoMimeType == null) {
                if (codecs != null) {
                    // This second pass looks for an audio codec only when no video codec was
                    // found. The index restarts at 0 over a fresh split.
                    String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                    int length = codecList.length;
                    while (true) {
                        if (index >= length) {
                            break;
                        }
                        String mimeType = MimeTypes.getMediaMimeType(codecList[index]);
                        if (mimeType != null && MimeTypes.isAudio(mimeType)) {
                            audioMimeType = mimeType;
                            break;
                        }
                        index++;
                    }
                }
                if (audioMimeType == null) {
                    // Any known width or height makes the track video. Otherwise a known channel
                    // count or format.sampleRate makes it audio. With all four unset the type stays -1.
                    trackType = (width == -1 && height == -1) ? (channelCount == -1 && format.sampleRate == -1) ? -1 : 1 : 2;
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        Resources resources = this.resources;
        String trackName = "";
        if (trackType == 2) {
            String roleLabel = getRoleFlagLabel(format);
            // Resolution appears only when both width and height are known. A 1920 by 1080 track
            // fills the resolution string with 1920 and 1080.
            String resolutionString = width != -1 && height != -1 ? resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "";
            int bitrate = format.bitrate;
            // format.bitrate is divided by 1,000,000 before formatting, so 2,500,000 becomes 2.5.
            // An unknown bitrate of -1 contributes nothing.
            trackName = joinParts(roleLabel, resolutionString, bitrate == -1 ? "" : resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f)));
        } else if (trackType == 1) {
            String languageLabel = getLanguageLabel(format);
            // Channel layout: a count below 1 gives no text. One channel is mono and two are
            // stereo. Six or seven channels give the 5.1 string and eight give the 7.1 string.
            // Three to five channels, and more than eight, give the generic surround string.
            String channelString = (channelCount == -1 || channelCount < 1) ? "" : channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? resources.getString(R.string.exo_track_surround_5_point_1) : channelCount != 8 ? resources.getString(R.string.exo_track_surround) : resources.getString(R.string.exo_track_surround_7_point_1) : resources.getString(R.string.exo_track_stereo) : resources.getString(R.string.exo_track_mono);
            int bitrate = format.bitrate;
            trackName = joinParts(languageLabel, channelString, bitrate == -1 ? "" : resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f)));
        } else {
            trackName = getLanguageLabel(format);
        }
        // An empty label falls through. A null or blank language gives the plain unknown string;
        // otherwise the raw language code fills the unknown-name string from the app's own
        // resources.
        if (trackName.length() != 0) {
            return trackName;
        }
        String language = format.language;
        return (language == null || language.trim().isEmpty()) ? resources.getString(R.string.exo_track_unknown) : resources.getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.exo_track_unknown_name, language);
    }

    /**
     * Returns the language display name joined with the role labels. If both are empty it falls
     * back to format.label, or to "" when that is empty too.
     */
    public final String getLanguageLabel(Format format) {
        String languageLabel;
        String language = format.language;
        // "und" is treated the same as a missing language, so it produces no display name.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            languageLabel = "";
        } else {
            // Builds the Locale from a language tag on API 21 and above, and from the plain Locale
            // constructor on older versions.
            Locale forLanguageTag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Locale.forLanguageTag(language) : new Locale(language);
            // On API 24 and above, the display-category default locale is used for naming and
            // capitalising.
            Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            String displayName = forLanguageTag.getDisplayName(locale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Uppercases only the first code point in the display locale, so "français"
                    // becomes "Français". An IndexOutOfBoundsException leaves the name unchanged.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(locale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                }
                languageLabel = displayName;
            } else {
                languageLabel = "";
            }
        }
        String joinParts = joinParts(languageLabel, getRoleFlagLabel(format));
        if (TextUtils.isEmpty(joinParts)) {
            String label = format.label;
            joinParts = TextUtils.isEmpty(label) ? "" : label;
        }
        return joinParts;
    }

    public final String getRoleFlagLabel(Format format) {
        // Each role bit adds its label in a fixed order: bit 2 for alternate, bit 4 for
        // supplementary, bit 8 for commentary, then closed captions when any bit of 1088 is set.
        // For example, roleFlags 10 yields the alternate and commentary labels joined.
        int alternateFlag = format.roleFlags & 2;
        Resources resources = this.resources;
        String string = alternateFlag != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        int roleFlags = format.roleFlags;
        if ((roleFlags & 4) != 0) {
            string = joinParts(string, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            string = joinParts(string, resources.getString(R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinParts(string, resources.getString(R.string.exo_track_role_closed_captions)) : string;
    }

    /**
     * Skips empty parts; every part must be non-null, because length() is called on each. The
     * first non-empty part becomes the result, and each later one is merged with it through the
     * item-list string. Three parts a, b and c therefore nest as list(list(a, b), c).
     */
    public final String joinParts(String... parts) {
        String result = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = part;
                } else {
                    result = resources.getString(R.string.exo_item_list, new Object[]{result, part});
                }
            }
        }
        return result;
    }
}
