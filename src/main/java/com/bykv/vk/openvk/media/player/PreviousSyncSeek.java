/*
 * Seeks a MediaPlayer to the last sync frame at or before the given time.
 */
package com.bykv.vk.openvk.media.player;

import android.media.MediaPlayer;

public final class PreviousSyncSeek {
    public static void seek(final MediaPlayer mediaPlayer, final long n) {
        mediaPlayer.seekTo(n, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
