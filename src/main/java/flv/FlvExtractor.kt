/*
 * Demuxes an FLV stream with a state machine that cycles through reading the file header, skipping
 * to the next tag header, reading that header and reading its payload. read drives the loop and
 * returns after each tag whose payload was read; readFlvHeader, readTagHeader and readTagData each
 * set state and pendingSkip for the step that follows. Audio and video payloads go to the tag
 * readers, script data feeds the MetadataReader that builds the seek map, and any other tag is
 * skipped. init must supply output before read is called.
 */
package flv

import extractor.DefaultExtractorInput
import extractor.DummyTrackOutput
import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.IndexSeekMap
import extractor.PositionHolder
import extractor.SeekMap
import kotlin.jvm.internal.k0_2
import kotlin.math.max
import util.ParsableByteArray

class FlvExtractor : Extractor {
    companion object {
        private const val FLV_HEADER_SIZE = 9
        private const val FLV_TAG = 0x464C56
        private const val FLV_TAG_TYPE_AUDIO = 8
        private const val FLV_TAG_TYPE_VIDEO = 9
        private const val FLV_TAG_TYPE_SCRIPT_DATA = 18
        private const val TAG_HEADER_SIZE = 11
        private const val STATE_READING_FLV_HEADER = 1
        private const val STATE_SKIPPING_TO_TAG_HEADER = 2
        private const val STATE_READING_TAG_HEADER = 3
        private const val STATE_READING_TAG_DATA = 4
    }

    lateinit var output: ExtractorOutput
    var audioReader: AudioTagReader? = null
    var videoReader: VideoTagReader? = null
    /**
     * Holds script-data metadata; -9223372036854775807L in durationUs is used throughout as the
     * marker for a duration not yet known, and the empty arrays stand until a script tag fills
     * them.
     */
    val seekMap = MetadataReader(DummyTrackOutput()).apply {
        durationUs = -9223372036854775807L
        keyFrameTimesUs = LongArray(0)
        keyFrameTagPositions = LongArray(0)
    }
    var state = STATE_READING_FLV_HEADER
    var hasKeyframe = false
    var seekMapSent = false
    /**
     * Bytes to skip before the next tag header; readFlvHeader and readTagData set it, and the
     * skipping state uses it and clears it.
     */
    var pendingSkip = 0
    var tagType = 0
    var tagDataSize = 0
    var tagTimestampUs = 0L
    /**
     * Added to tag timestamps once hasKeyframe is set, so that output times can be rebased to
     * start at zero.
     */
    var keyframeOffset = 0L
    val headerScratch: ParsableByteArray = ParsableByteArray(4)
    val fileHeaderScratch: ParsableByteArray = ParsableByteArray(FLV_HEADER_SIZE)
    val tagHeaderScratch: ParsableByteArray = ParsableByteArray(TAG_HEADER_SIZE)
    val tagDataScratch: ParsableByteArray = ParsableByteArray()

    override fun read(input: ExtractorInput, positionHolder: PositionHolder): Int {
        k0_2.n(output)
        while (true) {
            when (state) {
                STATE_READING_FLV_HEADER -> {
                    // A false result means the header could not be read in full, which read passes
                    // on as -1.
                    if (!readFlvHeader(input)) return -1
                }
                STATE_SKIPPING_TO_TAG_HEADER -> {
                    (input as DefaultExtractorInput).skipFully(pendingSkip)
                    pendingSkip = 0
                    state = STATE_READING_TAG_HEADER
                }
                STATE_READING_TAG_HEADER -> {
                    if (!readTagHeader(input)) return -1
                }
                STATE_READING_TAG_DATA -> {
                    // Skipped tags keep the loop going, tags whose payload was read return
                    if (readTagData(input, positionHolder)) return 0
                }
                else -> throw IllegalStateException()
            }
        }
    }

    override fun init(output: ExtractorOutput) {
        this.output = output
    }

    override fun sniff(input: ExtractorInput): Boolean {
        input as DefaultExtractorInput
        // peekFully continues from the last peek, so the three checks read the signature, then the
        // version and flags bytes, then the 4-byte data offset.
        input.peekFully(headerScratch.data, 0, 3, false)
        headerScratch.setPosition(0)
        if (headerScratch.readUnsignedInt24() != FLV_TAG) return false
        input.peekFully(headerScratch.data, 0, 2, false)
        headerScratch.setPosition(0)
        // The mask tests only the low byte (the flags byte); any set bit other than bits 0 and 2
        // rejects the stream.
        if ((headerScratch.readUnsignedShort() and 0xFA) != 0) return false
        input.peekFully(headerScratch.data, 0, 4, false)
        headerScratch.setPosition(0)
        val dataOffset = headerScratch.readInt()
        // Rewinds the peek to the start so that dataOffset counts from byte 0; the PreviousTagSize
        // found there must be zero.
        input.peekBufferPosition = 0
        input.advancePeekPosition(dataOffset, false)
        input.peekFully(headerScratch.data, 0, 4, false)
        headerScratch.setPosition(0)
        return headerScratch.readInt() == 0
    }

    override fun release() {}

    override fun seek(position: Long, timeUs: Long) {
        // Only a seek to the start re-reads the file header and forgets the timestamp rebase; any
        // other position is taken to begin at a tag header.
        if (position == 0L) {
            state = STATE_READING_FLV_HEADER
            hasKeyframe = false
        } else {
            state = STATE_READING_TAG_HEADER
        }
        pendingSkip = 0
    }

    private fun readFlvHeader(input: ExtractorInput): Boolean {
        val success = (input as DefaultExtractorInput).readFully(
            fileHeaderScratch.data, 0, FLV_HEADER_SIZE, true
        )
        if (!success) return false

        fileHeaderScratch.setPosition(0)
        // Skips the signature and the version byte; the flags byte then gives audio in bit 2 and
        // video in bit 0.
        fileHeaderScratch.skipBytes(4)
        val header = fileHeaderScratch.readUnsignedByte()
        val hasAudio = header and (1 shl 2) != 0
        val hasVideo = header and 1 != 0

        if (hasAudio && audioReader == null) {
            audioReader = AudioTagReader(output.track(FLV_TAG_TYPE_AUDIO, 1))
        }
        if (hasVideo && videoReader == null) {
            videoReader = VideoTagReader(output.track(FLV_TAG_TYPE_VIDEO, 2))
        }

        output.endTracks()
        // Skips header bytes past the nine already read, plus the 4-byte PreviousTagSize; with
        // dataOffset 9 this gives 4.
        pendingSkip = fileHeaderScratch.readInt() - FLV_HEADER_SIZE + 4
        state = STATE_SKIPPING_TO_TAG_HEADER
        return true
    }

    private fun readTagHeader(input: ExtractorInput): Boolean {
        val success = (input as DefaultExtractorInput).readFully(
            tagHeaderScratch.data, 0, TAG_HEADER_SIZE, true
        )
        if (!success) return false

        tagHeaderScratch.setPosition(0)
        tagType = tagHeaderScratch.readUnsignedByte()
        tagDataSize = tagHeaderScratch.readUnsignedInt24()
        tagTimestampUs = tagHeaderScratch.readUnsignedInt24().toLong()
        // The extended timestamp byte holds the upper 8 bits of the millisecond timestamp
        tagTimestampUs = (tagTimestampUs or (tagHeaderScratch.readUnsignedByte().shl(24).toLong())) * 1_000L
        // The last three header bytes are read but not used.
        tagHeaderScratch.skipBytes(3)

        state = STATE_READING_TAG_DATA
        return true
    }

    private fun readTagData(input: ExtractorInput, positionHolder: PositionHolder): Boolean {
        var skipBytes = true
        var tagConsumed = true
        val audioReader = audioReader
        val videoReader = videoReader
        // Before the first tag with output, times are 0 while the duration is unknown; afterwards
        // keyframeOffset is added.
        val timeUs = if (hasKeyframe) {
            keyframeOffset + tagTimestampUs
        } else if (seekMap.durationUs == -9223372036854775807L) {
            0L
        } else {
            tagTimestampUs
        }

        when {
            tagType == FLV_TAG_TYPE_AUDIO && audioReader != null -> {
                if (!seekMapSent) {
                    // Once a tag reaches a reader, no seek map has been sent yet, so the stream is
                    // declared unseekable and later script tags are ignored.
                    output.seekMap(SeekMap.Unseekable(-9223372036854775807L))
                    seekMapSent = true
                }
                val data = readPayload(input as DefaultExtractorInput)
                audioReader.parseHeader(data)
                skipBytes = audioReader.parsePayload(timeUs, data)
            }
            tagType == FLV_TAG_TYPE_VIDEO && videoReader != null -> {
                if (!seekMapSent) {
                    output.seekMap(SeekMap.Unseekable(-9223372036854775807L))
                    seekMapSent = true
                }
                val data = readPayload(input as DefaultExtractorInput)
                // With &&, the payload is parsed only when parseHeader returns true.
                skipBytes = videoReader.parseHeader(data) && videoReader.parsePayload(timeUs, data)
            }
            // Script data matters only until a seek map is sent; an IndexSeekMap goes out only
            // once the metadata gives a duration.
            tagType == FLV_TAG_TYPE_SCRIPT_DATA && !seekMapSent -> {
                val data = readPayload(input as DefaultExtractorInput)
                seekMap.consume(timeUs, data)
                val durationUs: Long = seekMap.durationUs
                if (durationUs != -9223372036854775807L) {
                    output.seekMap(IndexSeekMap(seekMap.keyFrameTagPositions, seekMap.keyFrameTimesUs, durationUs))
                    seekMapSent = true
                }
                skipBytes = false
            }
            else -> {
                (input as DefaultExtractorInput).skipFully(tagDataSize)
                skipBytes = false
                tagConsumed = false
            }
        }

        // The first tag for which a reader returns true fixes the rebase. For example, with no
        // known duration and that tag at 5,000,000 µs, keyframeOffset is -5,000,000, so a tag at
        // 6,000,000 µs maps to 1,000,000.
        if (!hasKeyframe && skipBytes) {
            hasKeyframe = true
            keyframeOffset = if (seekMap.durationUs != -9223372036854775807L) 0L
            else -tagTimestampUs
        }

        // Each tag is followed by its 4-byte PreviousTagSize, which is skipped rather than
        // checked.
        pendingSkip = 4 // Skip tag size
        state = STATE_SKIPPING_TO_TAG_HEADER
        // Only a tag skipped by the else branch returns false, so read keeps looping past it
        // without returning.
        return tagConsumed
    }

    fun readPayload(input: DefaultExtractorInput): ParsableByteArray {
        // Grows the buffer to at least double its size: a capacity of 100 and a tag of 150 bytes
        // give 200, while a tag of 300 bytes gives 300. The returned buffer is reused, so the data
        // stays valid only until the next call.
        if (tagDataSize > tagDataScratch.data.size) {
            tagDataScratch.reset(ByteArray(max(tagDataScratch.data.size * 2, tagDataSize)), 0)
        } else {
            tagDataScratch.setPosition(0)
        }
        tagDataScratch.setLimit(tagDataSize)
        input.readFully(tagDataScratch.data, 0, tagDataSize, false)
        return tagDataScratch
    }
}
