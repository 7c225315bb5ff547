/*
 * Holds two one-line platform calls: a MediaPlayer seek to the closest frame, sync or not, and
 * inter-word justification for a TextView.
 */
package com.bykv.vk.openvk.media.player;

import android.media.MediaPlayer;
import android.widget.TextView;

public final class ClosestSeek {
    public static void seek(final MediaPlayer mediaPlayer, final long n) {
        mediaPlayer.seekTo(n, MediaPlayer.SEEK_CLOSEST);
    }

    public static void justifyText(final TextView view) {
        view.setJustificationMode(1);
    }
}
