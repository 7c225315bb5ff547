/*
 * Plays a looping background track through one reusable MediaPlayer, loading its audio descriptor
 * from SkinFactoryBase. play() loads and prepares the track or resumes it after pause(), and
 * playList() reloads it for a given skin history. Starts and stops go through fadeVolume, whose
 * 500 ms ramp (0 ms on low-end devices) pauses the player when a fade-out ends. currentTrack is
 * null while loading and "start" once prepared.
 */
package app.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.annotation.UiThread;

import com.welmero.newcolor.util.MemoryUtil;

import happy.color.number.zen.coloring.paint.art.R;

import java.util.ArrayList;

import skin.SkinFactoryBase;

/**
 * 音乐文件音乐播放器
 */
public final class MusicPlayer {
    /**
     * 音乐播放器实例
     */
    public static MusicPlayer instance;

    public static @UiThread MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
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
        // Sets paused only if playing; playback continues until the fade-out's end hook pauses the
        // player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            paused = true;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                fadeVolume(true);
            }
        }
    }

    /**
     * 音量渐变动画
     */
    public ValueAnimator fadeAnimator;

    /**
     * 播放
     */
    public void play() {
        // A null currentTrack means no prepared track, so the player is loaded; otherwise only a
        // paused player is resumed.
        if (!active) return;
        if (currentTrack == null) {
            if (rawResId != 0) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.seekTo(0);
                    mediaPlayer.setLooping(true);
                } else {
                    // reset() returns the reused player to the idle state that setDataSource
                    // requires.
                    mediaPlayer.reset();
                    mediaPlayer.setLooping(true);
                    currentTrack = null;
                }
                AssetFileDescriptor afd = SkinFactoryBase.Companion.getInstance().loadAudio(null, rawResId);
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new BgmPreparedStarter(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Silent before the fade-in; with currentTrack still null, that fade's start hook
                // skips start(), so playback begins from BgmPreparedStarter.
                mediaPlayer.setVolume(0, 0);
            }
            fadeVolume(false);
        } else if (paused) {
            // A player still playing mid fade-out is paused here, then the fade-in's start hook
            // restarts it from volume 0.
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
     * 渐变音量
     */
    @UiThread
    public void fadeVolume(boolean fadeOut) {
        if (mediaPlayer != null) {
            // cancel() also runs the old listener's onAnimationEnd, so interrupting a fade-out
            // pauses the player before the new fade begins.
            if (fadeAnimator != null && fadeAnimator.isRunning()) {
                fadeAnimator.cancel();
            }
            fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
            // A null flag counts as not low-end; with 0 ms the volume jumps straight to its final
            // value.
            long duration = Boolean.TRUE.equals(MemoryUtil.lowEndDevice) ? 0L : 500L;
            fadeAnimator.setDuration(duration);
            fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (fadeOut) {
                        // A fade-out flips the 0 to 1 ramp: an animated value of 0.25 gives volume
                        // 0.75.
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
                        mediaPlayer.pause();
                    }
                }
            });
            fadeAnimator.start();
        }
    }

    /**
     * 播放列表
     */
    public void playList(ArrayList skinHistory) {
        // Needs a player created by play(); switching rawResId to R.raw.bgm makes any later reload
        // in play() use it too.
        if (mediaPlayer == null) return;
        rawResId = R.raw.bgm;
        mediaPlayer.reset();
        mediaPlayer.setLooping(true);
        // Keeps fade-ins from starting the player until MusicPreparedStarter reports it prepared.
        currentTrack = null;
        AssetFileDescriptor afd = SkinFactoryBase.Companion.getInstance().loadAudio(skinHistory, rawResId);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MusicPreparedStarter(this));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed whether or not preparation was queued; a failing close is rethrown
                // unchecked.
                afd.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
