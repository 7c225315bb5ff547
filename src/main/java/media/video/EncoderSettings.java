/*
 * Process-wide static slots for the chosen video codec, its color format, MIME type and support
 * flag.
 */
package media.video;

import android.media.MediaCodecInfo;

public final class EncoderSettings {
    public static String codecName;
    public static int colorFormat;
    public static Boolean supported;
    public static MediaCodecInfo codecInfo;
    public static String mimeType;
}
