/*
 * Once preparation finishes, starts the owning MusicPlayer if it is active, and marks currentTrack
 * "start" even when inactive, which enables later fade-ins.
 */
package app.media;

import android.media.MediaPlayer;

public final class BgmPreparedStarter implements MediaPlayer.OnPreparedListener {
    public final MusicPlayer owner;

    public BgmPreparedStarter(MusicPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (owner.active && owner.mediaPlayer != null) {
            owner.mediaPlayer.start();
        }
        owner.currentTrack = "start";
    }
}
