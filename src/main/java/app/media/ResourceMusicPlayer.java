/*
 * Plays a looping track from the app's raw resources through one reusable MediaPlayer. play()
 * loads and prepares rawResId or resumes after pause(); fadeVolume ramps volume over 500 ms (0 ms
 * on low-end devices) and pauses when a fade-out ends; release() frees the player and animator.
 * currentTrack is null until ResourcePlayListener marks preparation done, and only then may a
 * fade-in call start().
 */
package app.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.annotation.UiThread;

import com.welmero.newcolor.App;
import com.welmero.newcolor.util.MemoryUtil;

/**
 * 资源文件音乐播放器
 */
public final class ResourceMusicPlayer {
    /**
     * 音乐播放器实例
     */
    public static ResourceMusicPlayer instance;

    public static @UiThread ResourceMusicPlayer getInstance() {
        if (instance == null) {
            instance = new ResourceMusicPlayer();
        }
        return instance;
    }

    /**
     * 媒体播放器
     */
    public MediaPlayer mediaPlayer;

    /**
     * 是否暂停
     */
    public boolean paused = false;

    /**
     * 是否有效
     */
    public boolean active;

    /**
     * 播放状态，准备完成后为 "start"
     */
    public String currentTrack = null;

    /**
     * 音频资源文件
     */
    public int rawResId;

    /**
     * 暂停
     */
    public void pause() {
        // paused is set only while playing; the actual pause waits for the fade-out's end hook.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            paused = true;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                fadeVolume(true);
            }
        }
    }

    /**
     * 播放
     */
    public void play() {
        // Nothing happens unless active; a null currentTrack leads to a fresh load, while a set
        // one only resumes after pause().
        if (!active) return;
        if (currentTrack == null) {
            // With rawResId 0 nothing loads, and fadeVolume returns at once if no player exists
            // yet.
            if (rawResId != 0) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.seekTo(0);
                    mediaPlayer.setLooping(true);
                } else {
                    // reset() puts the reused player back in the idle state that setDataSource
                    // needs.
                    mediaPlayer.reset();
                    mediaPlayer.setLooping(true);
                    currentTrack = null;
                }
                AssetFileDescriptor afd = App.instance.getResources().openRawResourceFd(rawResId);
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new ResourcePlayListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The descriptor is closed on every path; a failing close is rethrown
                        // unchecked.
                        afd.close();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                // Silent start: the fade-in's start hook skips start() while currentTrack is null,
                // so ResourcePlayListener starts playback.
                mediaPlayer.setVolume(0, 0);
            }
            fadeVolume(false);
        } else if (paused) {
            // A player still playing mid fade-out is paused here and restarted at volume 0 by the
            // fade-in's start hook.
            paused = false;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }
            fadeVolume(false);
        }
    }

    /**
     * 音量渐变动画
     */
    public ValueAnimator fadeAnimator;

    /**
     * 释放
     */
    @UiThread
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // Clearing currentTrack makes the next play() build and prepare a new player.
            currentTrack = null;
        }
        if (fadeAnimator != null) {
            // Cancelling fires the listener's onAnimationEnd, but mediaPlayer is already null, so
            // no pause reaches the released player.
            fadeAnimator.cancel();
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator = null;
        }
    }

    /**
     * 渐变音量
     */
    @UiThread
    public void fadeVolume(boolean fadeOut) {
        if (mediaPlayer != null) {
            // Cancelling a running fade-out runs its end hook, pausing the player before the new
            // fade starts.
            if (fadeAnimator != null && fadeAnimator.isRunning()) {
                fadeAnimator.cancel();
            }
            fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
            long duration = MemoryUtil.lowEndDevice ? 0L : 500L;
            fadeAnimator.setDuration(duration);
            fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (fadeOut) {
                        // Fade-out reverses the ramp: an animated value of 0.8 gives volume 0.2.
                        value = 1 - value;
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(value, value);
                    }
                }
            });
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (!fadeOut && mediaPlayer != null && currentTrack != null) {
                        // Fade-in starts a prepared player itself, at zero volume, before the
                        // first ramp update.
                        mediaPlayer.start();
                        mediaPlayer.setVolume(0, 0);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (fadeOut && mediaPlayer != null) {
                        // Pausing only at the end keeps the fade-out audible.
                        mediaPlayer.pause();
                    }
                }
            });
            fadeAnimator.start();
        }
    }
}
