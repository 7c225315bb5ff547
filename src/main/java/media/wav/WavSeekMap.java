/*
 * Converts playback times to byte offsets in WAV sample data laid out as equal-sized blocks, and
 * reports the stream as always seekable. The constructor derives the block count and duration once
 * from the data range. Each seek computes a block index from the time and offers that block's
 * start, plus the next block when the target lies beyond it.
 */
package media.wav;

import util.Util;

import extractor.SeekMap;
import extractor.SeekPoint;

@Deprecated
public final class WavSeekMap implements SeekMap {
    public final long blockCount;
    public final long dataStart;
    public final long durationUs;
    public final WavHeader header;
    public final int framesPerBlock;

    public WavSeekMap(final WavHeader header, final int framesPerBlock, final long dataStartPosition, final long dataEndPosition) {
        this.header = header;
        this.framesPerBlock = framesPerBlock;
        this.dataStart = dataStartPosition;
        // Integer division keeps whole blocks only and drops a trailing partial block; a zero
        // blockSize throws ArithmeticException.
        this.blockCount = (dataEndPosition - dataStartPosition) / header.blockSize;
        this.durationUs = this.blockToUs(this.blockCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(final long timeUs) {
        // Example: 44100 frames per second, one frame per block and timeUs 1,000,000 give block
        // 44100; with 4-byte blocks the seek position is dataStart plus 176400.
        final long blockIndex = timeUs * this.header.frameRate / (this.framesPerBlock * 1000000L);
        final long targetBlockIndex = Util.j(blockIndex, 0L, this.blockCount - 1L);
        final long seekPosition = this.dataStart + targetBlockIndex * this.header.blockSize;
        final long seekTimeUs = this.blockToUs(targetBlockIndex);
        final SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // When the chosen block is the last one there is no next block, so the same point is
        // returned twice.
        if (seekTimeUs >= timeUs || targetBlockIndex == this.blockCount - 1L) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        final long secondSeekPosition = this.dataStart + (targetBlockIndex + 1L) * this.header.blockSize;
        final long secondSeekTimeUs = this.blockToUs(targetBlockIndex + 1L);
        final SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
        return new SeekPoints(seekPoint, secondSeekPoint);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public final long blockToUs(final long block) {
        return Util.R(block * this.framesPerBlock, 1000000L, this.header.frameRate);
    }
}
