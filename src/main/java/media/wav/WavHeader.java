/*
 * Immutable WAV format values. Seek code reads frameRate as frames per second and blockSize as
 * bytes per block; the format type argument is not kept.
 */
package media.wav;

@Deprecated
public final class WavHeader {
    public final int numChannels;
    public final int blockSize;
    public final int frameRate;
    public final int bitsPerSample;
    public final byte[] extraData;

    public WavHeader(final int formatType, final int numChannels, final int frameRate, final int blockSize, final int bitsPerSample, final byte[] extraData) {
        this.numChannels = numChannels;
        this.frameRate = frameRate;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
