package app.media;

import android.media.MediaPlayer;

import androidx.annotation.UiThread;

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
}
