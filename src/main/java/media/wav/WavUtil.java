/*
 * Reads RIFF chunk headers from an extractor input. isWave only peeks to confirm a RIFF or RF64
 * container of WAVE type. skipToChunk walks chunk headers, skipping each whole chunk until one
 * with the requested id appears.
 */
package media.wav;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

import util.Log;
import util.ParsableByteArray;

import extractor.ExtractorInput;

@Deprecated
public final class WavUtil {

    public static boolean isWave(final ExtractorInput input) throws IOException {
        final ParsableByteArray scratch = new ParsableByteArray(8);
        final int riffType = ChunkHeader.peek(input, scratch).id;
        // "RIFF" or "RF64"
        if (riffType != 1380533830 && riffType != 1380333108) {
            return false;
        }
        input.peekFully(scratch.data, 0, 4, false);
        scratch.G(0);
        final int waveType = scratch.f();
        // "WAVE"
        if (waveType != 1463899717) {
            Log.c();
            return false;
        }
        return true;
    }

    public static ChunkHeader skipToChunk(final int id, final ExtractorInput input, final ParsableByteArray chunkHeaderBuffer) throws IOException {
        ChunkHeader header;
        // The loop ends with the input positioned at the matching header, which is peeked but
        // never skipped, so the caller reads it next.
        for (header = ChunkHeader.peek(input, chunkHeaderBuffer); header.id != id; header = ChunkHeader.peek(input, chunkHeaderBuffer)) {
            Log.f();
            // The 8-byte chunk header is skipped together with the chunk body.
            final long bytesToSkip = header.size + 8L;
            // Example: a chunk of size 2,147,483,640 needs 2,147,483,648 bytes with its header,
            // one past the int range. It is rejected here instead of being truncated by the cast.
            if (bytesToSkip > 2147483647L) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + header.id);
            }
            input.skipFully((int) bytesToSkip);
        }
        return header;
    }

    /**
     * size excludes the 8-byte header, which skipToChunk adds back when skipping.
     */
    public static final class ChunkHeader {
        public final int id;
        public final long size;

        public ChunkHeader(final int id, final long size) {
            this.id = id;
            this.size = size;
        }

        public static ChunkHeader peek(final ExtractorInput input, final ParsableByteArray scratch) throws IOException {
            input.peekFully(scratch.data, 0, 8, false);
            scratch.G(0);
            return new ChunkHeader(scratch.f(), scratch.l());
        }
    }
}
