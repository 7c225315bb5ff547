/*
 * On preparation, marks BgmPlayer prepared and passes 1 to each of its listeners, then acts on
 * BgmPlayer.mediaPlayer rather than the reporting player. It attaches BgmPlayer.surface and, with
 * autoStart, seeks to a positive seekPosition before starting; without a surface it neither
 * attaches nor starts.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class PreparedStarter implements MediaPlayer.OnPreparedListener {
    public final boolean autoStart;

    public PreparedStarter(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        BgmPlayer.prepared = true;
        // 通知监听器：准备完成
        for (Consumer<Integer> listener : BgmPlayer.listeners) {
            listener.accept(1);
        }
        MediaPlayer player = BgmPlayer.mediaPlayer;
        if (player != null) {
            Surface surface = BgmPlayer.surface;
            if (surface != null) {
                player.setSurface(surface);
                if (autoStart) {
                    int seekPosition = BgmPlayer.seekPosition;
                    if (seekPosition > 0) {
                        player.seekTo(seekPosition);
                    }
                    player.start();
                }
            }
        }
    }
}
