/*
 * Owns at most one MediaPlayer, which play opens on demand and setVideoData or release frees.
 * state records what the caller asked for, and prepared records whether the media is ready. A play
 * before readiness only stores pendingPosition and pendingTrigger, and the prepared callback
 * starts playback if state is still PLAYING. setVideoData must run before the first play, since
 * openMedia reads the source URI from videoPlayerParams.
 */
package com.facebook.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.facebook.debug.log.BLog;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.analytics.VideoAnalytics$PlayerOrigin;
import com.facebook.video.analytics.VideoAnalytics$PlayerType;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.Constants$VideoMediaState;
import com.facebook.video.engine.PlayPosition;
import com.facebook.video.engine.VideoPlayerParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Plays one video at a time on Android's MediaPlayer, drawn on a TextureView over the video's
 * cover image. The cover shows from when a video is set until it is ready to play. Listeners hear
 * when it plays, pauses, stops, is ready and ends.
 */
public class InlineVideoPlayer extends RelativeLayout implements TextureView.SurfaceTextureListener {
    private final List<AbstractVideoPlayerListener> listeners = new ArrayList<>();
    private final TextureView videoView;
    private final VideoThumbnailView coverImage;
    @Nullable
    private MediaPlayer mediaPlayer;
    @Nullable
    private Surface surface;
    /**
     * True only between the prepared callback and releaseMedia. It guards every MediaPlayer call
     * that needs ready media, and it also implies mediaPlayer is non-null.
     */
    private boolean prepared;
    /**
     * The requested state, not MediaPlayer's own: it can be PLAYING while the media still
     * prepares.
     */
    private Constants$VideoMediaState state = Constants$VideoMediaState.STOPPED;
    /**
     * Kept from the last play call until startMedia logs it and passes it to onPlay.
     */
    private VideoAnalytics$EventTriggerType pendingTrigger;
    private int pendingPosition;
    private int lastStartPosition;
    private boolean isVideoCompleted;
    /**
     * When false, a PAUSED request updates state and listeners but leaves the MediaPlayer running;
     * a STOPPED request always pauses it.
     */
    private boolean pauseMediaPlayerOnVideoPause;
    private boolean shouldShowFullscreen;
    private VideoPlayerParams videoPlayerParams;
    private VideoAnalytics$PlayerType playerType;
    private VideoAnalytics$PlayerOrigin playerOrigin;

    public InlineVideoPlayer(Context context, AttributeSet attributeSet) {
        // The video view is added first and the cover second, so RelativeLayout draws the cover on
        // top of the video.
        super(context, attributeSet);
        this.videoView = new TextureView(context);
        this.videoView.setSurfaceTextureListener(this);
        this.coverImage = new VideoThumbnailView(context);
        addView(this.videoView);
        addView(this.coverImage);
    }

    // This player draws no play button, sound wave or full-screen button, keeps the last frame on
    // pause and plays with sound: these settings leave it as it is.
    public void setAlwaysPlayVideoUnmuted(boolean alwaysPlayVideoUnmuted) {
    }

    public void setShouldShowSoundWave(boolean shouldShowSoundWave) {
    }

    public void setFreezeOnPause(boolean freezeOnPause) {
    }

    public void setShouldShowPlayButton(boolean shouldShowPlayButton) {
    }

    public void setShouldShowFullscreenButton(boolean shouldShowFullscreenButton) {
    }

    public void setShouldShowFullscreen(boolean shouldShowFullscreen) {
        this.shouldShowFullscreen = shouldShowFullscreen;
    }

    public boolean getShouldShowFullscreen() {
        return this.shouldShowFullscreen;
    }

    /** The first listener; others are added with addVideoListener. */
    public void setVideoListener(AbstractVideoPlayerListener listener) {
        // Clearing first drops every earlier listener, including ones added through
        // addVideoListener.
        this.listeners.clear();
        this.listeners.add(listener);
    }

    public void addVideoListener(AbstractVideoPlayerListener listener) {
        this.listeners.add(listener);
    }

    public VideoThumbnailView getCoverImage() {
        return this.coverImage;
    }

    public void showCoverImage() {
        this.coverImage.setVisibility(VISIBLE);
    }

    public void hideCoverImage() {
        this.coverImage.setVisibility(GONE);
    }

    /** The cover shows the image at the layout; the video keeps its own size (setVideoSize). */
    public void setCoverImage(@Nullable FetchImageParams imageParams, RelativeLayout.LayoutParams layoutParams) {
        this.coverImage.setImageParams(imageParams);
        this.coverImage.setLayoutParams(layoutParams);
    }

    public void setVideoSize(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(CENTER_IN_PARENT);
        this.videoView.setLayoutParams(layoutParams);
    }

    public void setPlayerType(VideoAnalytics$PlayerType playerType) {
        this.playerType = playerType;
    }

    public void setPlayerOrigin(VideoAnalytics$PlayerOrigin playerOrigin) {
        this.playerOrigin = playerOrigin;
    }

    public void setIsVideoCompleted(boolean isVideoCompleted) {
        this.isVideoCompleted = isVideoCompleted;
    }

    public boolean getIsVideoCompleted() {
        return this.isVideoCompleted;
    }

    public void setPauseMediaPlayerOnVideoPause(boolean pauseMediaPlayerOnVideoPause) {
        this.pauseMediaPlayerOnVideoPause = pauseMediaPlayerOnVideoPause;
    }

    /** Sets the video to play next; the one playing is released. */
    public void setVideoData(VideoPlayerParams videoPlayerParams) {
        // Releasing clears prepared, so the next play opens the new source. The cover is not shown
        // again here; showCoverImage does that.
        releaseMedia();
        // Resetting to STOPPED makes the next play() start at 0 instead of carrying a pause
        // position over.
        this.state = Constants$VideoMediaState.STOPPED;
        this.videoPlayerParams = videoPlayerParams;
    }

    public VideoPlayerParams getVideoPlayerParams() {
        return this.videoPlayerParams;
    }

    public int getCurrentPosition() {
        // Returns 0 before the media is ready, so a pause during preparing resumes from 0.
        return this.prepared ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    public int getLastStartPosition() {
        return this.lastStartPosition;
    }

    /** Whether the video plays, or is to play once it is ready. */
    public boolean isPlaying() {
        return this.state == Constants$VideoMediaState.PLAYING;
    }

    /** Plays on from a pause, else from the start. */
    public void play(VideoAnalytics$EventTriggerType eventTriggerType) {
        // For example, a pause at 5000 ms gives PlayPosition(5000, lastStartPosition), while a
        // stopped, completed or freshly set video gives 0. The overload below reads only position.
        play(eventTriggerType, new PlayPosition(this.state == Constants$VideoMediaState.PAUSED ? getCurrentPosition() : 0, this.lastStartPosition));
    }

    public void play(VideoAnalytics$EventTriggerType eventTriggerType, PlayPosition playPosition) {
        this.state = Constants$VideoMediaState.PLAYING;
        this.isVideoCompleted = false;
        this.pendingTrigger = eventTriggerType;
        this.pendingPosition = playPosition.position;
        // With no media, openMedia runs and the prepared callback starts playback. Ready media
        // starts now. Media still preparing needs nothing more, because the callback sees PLAYING
        // and uses the pending values just stored.
        if (this.mediaPlayer == null) {
            openMedia();
        } else if (this.prepared) {
            startMedia();
        }
    }

    /** Pauses the video, or stops it (PlayPosition 0 next); the media stays ready. */
    public void stop(VideoAnalytics$EventTriggerType eventTriggerType, Constants$VideoMediaState mediaState) {
        // prepared guards mediaPlayer, which may be null or still preparing; a pause reaches the
        // media only with pauseMediaPlayerOnVideoPause set.
        if (this.prepared && this.mediaPlayer.isPlaying() && (mediaState == Constants$VideoMediaState.STOPPED || this.pauseMediaPlayerOnVideoPause)) {
            this.mediaPlayer.pause();
        }
        // State changes even without media, so a stop while preparing keeps the prepared callback
        // from starting playback.
        this.state = mediaState;
        for (AbstractVideoPlayerListener listener : this.listeners) {
            // Any state other than PAUSED, PLAYING included, is reported to listeners as onStop.
            if (mediaState == Constants$VideoMediaState.PAUSED) {
                listener.onPause(eventTriggerType);
            } else {
                listener.onStop(eventTriggerType);
            }
        }
    }

    /** Stops the video and releases its media. */
    public void release(VideoAnalytics$EventTriggerType eventTriggerType) {
        releaseMedia();
        this.state = Constants$VideoMediaState.STOPPED;
        for (AbstractVideoPlayerListener listener : this.listeners) {
            listener.onStop(eventTriggerType);
        }
    }

    private void openMedia() {
        this.mediaPlayer = new MediaPlayer();
        // Listeners hear onPrepared before onPlay, and the cover is hidden before either.
        this.mediaPlayer.setOnPreparedListener(mp -> {
            this.prepared = true;
            hideCoverImage();
            for (AbstractVideoPlayerListener listener : this.listeners) {
                listener.onPrepared();
            }
            // Starts only if play is still the latest request. A stop or pause during preparing
            // leaves the media ready but idle.
            if (isPlaying()) {
                startMedia();
            }
        });
        this.mediaPlayer.setOnCompletionListener(mp -> {
            // Marked STOPPED so the next play() restarts at 0 instead of resuming at the end.
            this.isVideoCompleted = true;
            this.state = Constants$VideoMediaState.STOPPED;
            int position = getCurrentPosition();
            // Iterating over a copy lets a listener replace listeners, for example through
            // setVideoListener, without a ConcurrentModificationException.
            for (AbstractVideoPlayerListener listener : new ArrayList<>(this.listeners)) {
                listener.onCompletion(position);
            }
        });
        // The surface may still be null here, and until onSurfaceTextureAvailable attaches one,
        // MediaPlayer has no video output.
        this.mediaPlayer.setSurface(this.surface);
        try {
            this.mediaPlayer.setDataSource(getContext(), this.videoPlayerParams.videoDataSource.videoUri);
            this.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            BLog.warn("InlineVideoPlayer", "Cannot play %s: %s", this.videoPlayerParams.videoDataSource.videoUri, e);
            // A bad source leaves no media and state STOPPED, and listeners are not told. A later
            // play tries to open it again.
            releaseMedia();
            this.state = Constants$VideoMediaState.STOPPED;
        }
    }

    private void startMedia() {
        // Seeking before start makes each start honour pendingPosition: 0 for a fresh play, or the
        // pause point for a resume.
        this.mediaPlayer.seekTo(this.pendingPosition);
        this.mediaPlayer.start();
        this.lastStartPosition = this.pendingPosition;
        BLog.log(InlineVideoPlayer.class, "play %s from %d (%s, %s, %s)", this.videoPlayerParams.videoId, this.pendingPosition, this.playerType, this.playerOrigin, this.pendingTrigger.value);
        for (AbstractVideoPlayerListener listener : this.listeners) {
            listener.onPlay(this.pendingTrigger);
        }
    }

    private void releaseMedia() {
        if (this.mediaPlayer != null) {
            // The reference is nulled after release so that play reopens media instead of using a
            // released player.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surface = new Surface(surfaceTexture);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setSurface(this.surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface is released, so it stops drawing into it.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setSurface(null);
        }
        this.surface.release();
        this.surface = null;
        // Returning true lets TextureView release the SurfaceTexture itself, since nothing draws
        // into it any more.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
