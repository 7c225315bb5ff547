/*
 * Holds a MediaPlayer seek to the sync frame nearest the target time, and a call that marks an
 * EditText as not important for autofill.
 */
package com.bykv.vk.openvk.media.player;

import android.media.MediaPlayer;
import android.widget.EditText;

public final class ClosestSyncSeek {
    public static void seek(final MediaPlayer mediaPlayer, final long n) {
        mediaPlayer.seekTo(n, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    public static void disableAutofill(final EditText text) {
        text.setImportantForAutofill(2);
    }
}
