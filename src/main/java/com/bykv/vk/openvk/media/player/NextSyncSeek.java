/*
 * Seeks a MediaPlayer to the first sync frame at or after the given time.
 */
package com.bykv.vk.openvk.media.player;

import android.media.MediaPlayer;

public final class NextSyncSeek {
    public static void seek(final MediaPlayer mediaPlayer, final long n) {
        mediaPlayer.seekTo(n, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
