package com.facebook.feed.ui.fullscreenvideoplayer;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.engine.AbstractVideoPlayerListener;

/**
 * Drives channel autoplay and the countdown from player callbacks.
 */
class FullScreenChannelVideoPlayer$ChannelVideoPlayerListener extends AbstractVideoPlayerListener {
    final FullScreenChannelVideoPlayer player;

    FullScreenChannelVideoPlayer$ChannelVideoPlayerListener(FullScreenChannelVideoPlayer fullScreenChannelVideoPlayer) {
        this.player = fullScreenChannelVideoPlayer;
    }

    @Override
    public final void onCompletion(int i) {
        // Marks the session as advanced even when autoplay is off.
        this.player.playbackStarted = true;
        int i2 = this.player.currentItem + 1;
        // With autoplay on, the next item starts in the same order as playItem. After the last
        // item, full screen is exited instead.
        if (this.player.autoplayNext) {
            if (i2 < this.player.items.size()) {
                this.player.setCurrentItem(i2);
                this.player.bindItem(i2, this.player.playerOrigin);
                this.player.fadeInPending = true;
                this.player.videoPlayer.play(VideoAnalytics$EventTriggerType.BY_CHANNEL_AUTOPLAY);
                this.player.depthLevel++;
                if (this.player.eventsListener != null) {
                    this.player.eventsListener.onVideoStarted(this.player.items.get(i2), VideoAnalytics$EventTriggerType.BY_CHANNEL_AUTOPLAY);
                    return;
                }
                return;
            }
            this.player.exitFullScreen();
        }
    }

    @Override
    public final void onPrepared() {
        // Fades in only once per item start.
        if (this.player.fadeInPending) {
            this.player.fadeInPending = false;
            this.player.fadeInPlayer();
        }
    }

    @Override
    public final void onPlay(VideoAnalytics$EventTriggerType videoAnalytics$EventTriggerType) {
        // Countdown calls are made only while an item follows the current one.
        if (this.player.hasNextItem) {
            this.player.countDownView.startCountDown();
        }
    }

    @Override
    public final void onStop(VideoAnalytics$EventTriggerType videoAnalytics$EventTriggerType) {
        if (this.player.hasNextItem) {
            this.player.countDownView.stopCountDown();
        }
    }

    @Override
    public final void onPause(VideoAnalytics$EventTriggerType videoAnalytics$EventTriggerType) {
        if (this.player.hasNextItem) {
            this.player.countDownView.stopCountDown();
        }
    }
}
