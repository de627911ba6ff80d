/*
 * Reacts to playback events from the channel's video player by changing the owning
 * FullScreenChannelVideoPlayer's package-private state. On completion it either advances to the
 * next item with the same steps playItem uses, minus the stop, or exits full screen when the list
 * is exhausted. Play, stop and pause start or stop the next-item countdown, but only while
 * hasNextItem is set. The fadeInPending flag is raised whenever a new item starts and is consumed
 * here in onPrepared, so each item fades in once.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.engine.AbstractVideoPlayerListener;

class FullScreenChannelVideoPlayer$ChannelVideoPlayerListener extends AbstractVideoPlayerListener {
    final FullScreenChannelVideoPlayer player;

    FullScreenChannelVideoPlayer$ChannelVideoPlayerListener(FullScreenChannelVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(int position) {
        // Set even when autoplay is off, so the exit result and the release trigger then treat the
        // session as having moved past its entry video.
        this.player.playbackStarted = true;
        int nextItem = this.player.currentItem + 1;
        // With autoplayNext false, completion changes nothing else. Example with 3 items: at
        // currentItem 1, nextItem 2 is played. At currentItem 2, nextItem 3 is not less than 3, so
        // the player exits full screen.
        if (this.player.autoplayNext) {
            if (nextItem < this.player.items.size()) {
                // currentItem is moved before bindItem so the adapter refresh inside bindItem
                // highlights the new row.
                this.player.setCurrentItem(nextItem);
                this.player.bindItem(nextItem, this.player.playerOrigin);
                this.player.fadeInPending = true;
                this.player.videoPlayer.play(VideoAnalytics$EventTriggerType.BY_CHANNEL_AUTOPLAY);
                // The depth is incremented after bindItem, so the new item's player params carry
                // the previous depth.
                this.player.depthLevel++;
                if (this.player.eventsListener != null) {
                    this.player.eventsListener.onVideoStarted(this.player.items.get(nextItem), VideoAnalytics$EventTriggerType.BY_CHANNEL_AUTOPLAY);
                    return;
                }
                return;
            }
            this.player.exitFullScreen();
        }
    }

    @Override
    public final void onPrepared() {
        if (this.player.fadeInPending) {
            this.player.fadeInPending = false;
            this.player.fadeInPlayer();
        }
    }

    @Override
    public final void onPlay(VideoAnalytics$EventTriggerType eventTriggerType) {
        // Play, stop and pause all leave the countdown alone when the current item is the last
        // one.
        if (this.player.hasNextItem) {
            this.player.countDownView.startCountDown();
        }
    }

    @Override
    public final void onStop(VideoAnalytics$EventTriggerType eventTriggerType) {
        if (this.player.hasNextItem) {
            this.player.countDownView.stopCountDown();
        }
    }

    @Override
    public final void onPause(VideoAnalytics$EventTriggerType eventTriggerType) {
        if (this.player.hasNextItem) {
            this.player.countDownView.stopCountDown();
        }
    }
}
