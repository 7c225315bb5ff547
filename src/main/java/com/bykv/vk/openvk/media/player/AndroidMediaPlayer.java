/*
 * Puts an android.media.MediaPlayer behind the BasePlayer interface and forwards playback,
 * display, data-source and seek calls to it. A PlayerListener carries the platform callbacks back
 * into BasePlayer's notify methods. The constructor creates the player, attaches a subtitle
 * controller on older APIs and registers the listener. Both reset() and release() close the data
 * source, call resetCallbacks() and then register the listener again. release() runs only once,
 * guarded by the lock and the released flag, and setDisplay checks the same flag. The wrapper owns
 * the last Surface it was given and releases it when a new one replaces it, on release() and in
 * finalize.
 */
package com.bykv.vk.openvk.media.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.media.core.common.AppContextHolder;
import com.bykv.vk.openvk.media.core.common.PlaybackRate;
import com.bykv.vk.openvk.media.core.common.model.VideoModel;
import com.bykv.vk.openvk.media.core.player.source.MediaDataSource;
import com.bykv.vk.openvk.media.core.player.source.util.DataSourceHelper;
import com.bytedance.component.sdk.annotation.RequiresApi;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AndroidMediaPlayer extends BasePlayer {
    /**
     * Guards creation of the player, the one-time release, and setDisplay, so a display is never
     * attached while a release is in progress.
     */
    private final Object lock = new Object();
    private final MediaPlayer mediaPlayer;
    /**
     * Becomes true only after the platform release returns, and setDisplay reads it while holding
     * the lock.
     */
    private volatile boolean released;

    private final PlayerListener listener;
    private Surface surface;
    /**
     * Set by setDataSource(VideoModel); releaseDataSource closes it and clears it.
     */
    private MediaDataSource dataSource;

    public AndroidMediaPlayer() {
        synchronized (this.lock) {
            this.mediaPlayer = new MediaPlayer();
        }

        this.setupSubtitleController(this.mediaPlayer);

        try {
            // 3 is AudioManager.STREAM_MUSIC; any failure here is ignored and construction
            // continues.
            this.mediaPlayer.setAudioStreamType(3);
        }
        catch (Throwable th) {
        }

        // The listener holds only a weak reference to this wrapper, so platform callbacks do not
        // keep it reachable; events that arrive after it is collected are dropped.
        this.listener = new PlayerListener(this);
        this.attachListeners();
    }

    private void releaseDataSource() {
        // This runs only on API 23+, the level setDataSource(VideoModel) requires; a failed close
        // is ignored and the field is cleared anyway.
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.dataSource != null) {
                try {
                    this.dataSource.close();
                }
                catch (Throwable th) { ; }
                this.dataSource = null;
            }

        }
    }

    // Below API 28, attaches a SubtitleController with its own Handler to the player via reflection.
    private void setupSubtitleController(MediaPlayer mp) {
        if (Build.VERSION.SDK_INT >= 28) {

        } else {
            try {
                Class<?> mediaTimeProviderClass = Class.forName("android.media.MediaTimeProvider");
                Class<?> subtitleControllerClass = Class.forName("android.media.SubtitleController");
                Class<?> anchorClass = Class.forName("android.media.SubtitleController$Anchor");
                Class<?> listenerClass = Class.forName("android.media.SubtitleController$Listener");
                Constructor<?> subtitleControllerConstructor = subtitleControllerClass.getConstructor(new Class[]{Context.class, mediaTimeProviderClass, listenerClass});
                // The controller is built with a null time provider and a null listener.
                Object o = subtitleControllerConstructor.newInstance(new Object[]{AppContextHolder.getContext(), null, null});
                Field mHandlerField = subtitleControllerClass.getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);

                try {
                    // A no-argument Handler binds to the calling thread's Looper and throws if
                    // that thread has none; that case is caught below.
                    mHandlerField.set(o, new Handler());
                }
                catch (Throwable throwable) {
                    // Accessibility is restored, and no subtitle anchor is set on the player.
                    mHandlerField.setAccessible(false);
                    return;
                }
                mHandlerField.setAccessible(false);
                Method method = mp.getClass().getMethod("setSubtitleAnchor", new Class[]{subtitleControllerClass, anchorClass});
                // The anchor argument is null, so only the controller is attached.
                method.invoke(mp, new Object[]{o, null});
            } catch (Throwable th) {
                ;
            }

        }
    }

    private void releaseSurface() {
        try {
            // If release() throws, the field keeps its value.
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
        } catch (Throwable th) {
        }
    }

    private void attachListeners() {
        // The one listener instance receives all seven callback types.
        this.mediaPlayer.setOnPreparedListener(this.listener);
        this.mediaPlayer.setOnBufferingUpdateListener(this.listener);
        this.mediaPlayer.setOnCompletionListener(this.listener);
        this.mediaPlayer.setOnSeekCompleteListener(this.listener);
        this.mediaPlayer.setOnVideoSizeChangedListener(this.listener);
        this.mediaPlayer.setOnErrorListener(this.listener);
        this.mediaPlayer.setOnInfoListener(this.listener);
    }

    @Override
    public void setMute(final boolean mute) throws Throwable {
        if (this.mediaPlayer == null) {
            return;
        }
        // Muting sets both channels to 0; unmuting restores full volume (1.0), not the earlier
        // level.
        if (mute) {
            this.mediaPlayer.setVolume(0.0f, 0.0f);
        } else {
            this.mediaPlayer.setVolume(1.0f, 1.0f);
        }

    }

    @Override
    public void pause() throws Throwable {
        this.mediaPlayer.pause();
    }

    @Override
    public int getVideoWidth() {
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.getVideoWidth();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        try {
            // Any failure from the platform player gives 0.
            return (long) this.mediaPlayer.getCurrentPosition();
        }
        catch (Throwable th) {
            return 0L;
        }
    }

    @Override
    public void setScreenOn(final boolean onOrOff) throws Throwable {
        this.mediaPlayer.setScreenOnWhilePlaying(onOrOff);
    }

    @Override
    public void reset() throws Throwable {
        try {
            // Reset errors are ignored so the data source is still closed and the listener is
            // registered again.
            this.mediaPlayer.reset();
        } catch (Throwable th) {
        }
        releaseDataSource();
        resetCallbacks();
        attachListeners();
    }

    @Override
    public void release() throws Throwable {
        synchronized (this.lock) {
            // A second call does nothing. The flag is set only after the platform release returns,
            // so if that release throws, the flag stays false and a later call tries again.
            if (!this.released) {
                this.mediaPlayer.release();
                this.released = true;
                releaseSurface();
                releaseDataSource();
                resetCallbacks();
                attachListeners();
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only the surface is released here; the platform player is freed only by release().
        super.finalize();
        releaseSurface();
    }

    @Override
    public long getDuration() {
        try {
            return (long) this.mediaPlayer.getDuration();
        } catch (Throwable th) {
            return 0L;
        }
    }

    @Override
    public int getVideoHeight() {
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public void prepareAsync() {
        if (this.mediaPlayer != null) {
            // Completion is reported asynchronously through onPrepared, which becomes
            // notifyPrepared.
            this.mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void setLooping(final boolean isLooping) throws Throwable {
        this.mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void stop() throws Throwable {
        this.mediaPlayer.stop();
    }

    @Override
    public void start() throws Throwable {
        this.mediaPlayer.start();
    }

    @Override
    public void setDisplay(final SurfaceHolder surfaceHolder) throws Throwable {
        synchronized (this.lock) {
            try {
                if (!released) {
                    // The call is skipped when the player is released, when the holder or its
                    // surface is null, or when displayEnabled is false; errors are ignored.
                    if (!(surfaceHolder == null || surfaceHolder.getSurface() == null)) {
                        if (displayEnabled) {
                            this.mediaPlayer.setDisplay(surfaceHolder);
                        }
                    }
                }
            } catch (Throwable th) {

            }
            return;
        }

    }

    @Override
    @TargetApi(14)
    public void setSurface(Surface surface) {
        // The surface held before is released before the new one is stored, and the new one is
        // then owned by this wrapper.
        releaseSurface();
        this.surface = surface;
        this.mediaPlayer.setSurface(surface);
    }

    @Override
    @RequiresApi(api = 23)
    public void setPlaybackRate(PlaybackRate rate) throws Throwable {
        // Below API 23 this does nothing. Otherwise only the speed changes, and the player's other
        // playback parameters are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams playbackParams = this.mediaPlayer.getPlaybackParams().setSpeed(rate.getSpeed());
            this.mediaPlayer.setPlaybackParams(playbackParams);
        }
    }

    @Override
    public void setDataSource(final String url) throws Throwable {
        Uri parse = Uri.parse(url);
        String scheme = parse.getScheme();
        if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("file")) {
            this.mediaPlayer.setDataSource(parse.getPath());
        } else {

            this.mediaPlayer.setDataSource(url);
        }
    }

    @Override
    public void setDataSource(final FileDescriptor filedescriptor) throws Throwable {
        this.mediaPlayer.setDataSource(filedescriptor);
    }

    @Override
    @RequiresApi(api = 23)
    public synchronized void setDataSource(VideoModel model) {
        // The model is turned into a MediaDataSource and prepared before the player receives it;
        // the stored reference is what releaseDataSource later closes.
        this.dataSource = MediaDataSource.create(AppContextHolder.getContext(), model);
        DataSourceHelper.prepare(model);
        this.mediaPlayer.setDataSource(dataSource);
    }

    @Override
    public void seekTo(long position, int mode) throws Throwable {
        // From API 26, modes 0-3 choose previous sync, next sync, closest sync and closest frame;
        // for example mode 2 goes to ClosestSyncSeek. Other modes, and older APIs, use the plain
        // seekTo. The position is cast to int, so values beyond Integer.MAX_VALUE milliseconds
        // wrap.
        if (Build.VERSION.SDK_INT >= 26) {
            switch (mode) {
                case 0:
                    PreviousSyncSeek.seek(mediaPlayer, (int) position);
                    return;
                case 1:
                    NextSyncSeek.seek(mediaPlayer, (int) position);
                    return;
                case 2:
                    ClosestSyncSeek.seek(mediaPlayer, (int) position);
                    return;
                case 3:
                    ClosestSeek.seek(mediaPlayer, (int) position);
                    return;
                default:
                    mediaPlayer.seekTo((int) position);
            }
        } else {
            mediaPlayer.seekTo((int) position);
        }
    }

    /**
     * Each callback fetches the wrapper through the weak reference, ignores any exception, and
     * does nothing if the wrapper is gone.
     */
    public static class PlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
        private final WeakReference<AndroidMediaPlayer> playerRef;

        public PlayerListener(AndroidMediaPlayer videoView) {
            this.playerRef = new WeakReference<>(videoView);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            try {
                AndroidMediaPlayer mediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
                if (mediaPlayer != null) {
                    mediaPlayer.notifyBufferingUpdate(percent);
                }
            } catch (Throwable th) {
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            try {
                AndroidMediaPlayer mediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
                if (mediaPlayer != null) {
                    mediaPlayer.notifyCompletion();
                }
            } catch (Throwable th) {
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            try {
                AndroidMediaPlayer mediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
                if (mediaPlayer != null) {
                    // True only when the wrapper reports the error as handled; under the
                    // MediaPlayer contract a false return makes the player call onCompletion.
                    if (mediaPlayer.notifyError(what, extra)) {
                        return true;
                    }
                }
            } catch (Throwable th) {
            }
            return false;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            try {
                AndroidMediaPlayer mediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
                if (mediaPlayer != null) {
                    // True only when the wrapper reports the info event as handled.
                    if (mediaPlayer.notifyInfo(what, extra)) {
                        return true;
                    }
                }
            } catch (Throwable th) {
            }
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                AndroidMediaPlayer mediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
                if (mediaPlayer != null) {
                    mediaPlayer.notifyPrepared();
                }
            } catch (Throwable th) {
            }
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            try {
                AndroidMediaPlayer mediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
                if (mediaPlayer != null) {
                    mediaPlayer.notifySeekComplete();
                }
            } catch (Throwable th) {
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            try {
                AndroidMediaPlayer mediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
                if (mediaPlayer != null) {
                    mediaPlayer.notifyVideoSizeChanged(width, height, 1, 1);
                }
            } catch (Throwable th) {
            }
        }
    }
}
