package app.media;

import android.media.MediaPlayer;

import androidx.annotation.UiThread;

import java.io.File;
import java.io.IOException;
import java.util.List;

import skin.SkinFactoryBase;

public final class PlayerHolder {
    public static PlayerHolder instance;
    public MediaPlayer player;

    /**
     * Lazy singleton without locking, so call it only from the UI thread.
     */
    @UiThread
    public static PlayerHolder getInstance() {
        if (instance == null) {
            instance = new PlayerHolder();
        }
        return instance;
    }

    /**
     * Loads the video of the first of the skins {@code skinPaths} that carries one into a new
     * looping, silent player (the theme's music plays through MusicPlayer) and prepares it; the
     * caller attaches the surface and starts it. Without a video, or when it can't be read, no
     * player is made and the callbacks never run.
     */
    @UiThread
    public void preparePlayer(List<String> skinPaths, Runnable onPrepared, Runnable onVideoSizeChanged, Runnable onRenderStart) {
        releasePlayer();
        File video = SkinFactoryBase.getInstance().loadVideo(skinPaths);
        if (video == null) return;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(video.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
        mediaPlayer.setOnPreparedListener(new PreparedRunner(onPrepared));
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeRunner(onVideoSizeChanged));
        mediaPlayer.setOnInfoListener(new RenderStartRunner(onRenderStart));
        player = mediaPlayer;
        mediaPlayer.prepareAsync();
    }

    /** Releases the player, if any; the next preview makes a new one. */
    @UiThread
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
