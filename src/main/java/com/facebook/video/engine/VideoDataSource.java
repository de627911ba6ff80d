/*
 * An immutable source description built through Builder. The constructor copies the builder's
 * fields at build time, so later setter calls don't change instances already built, and unset
 * fields stay null.
 */
package com.facebook.video.engine;

import android.net.Uri;

import com.facebook.video.analytics.VideoAnalytics$StreamSourceType;

/** Where a video is played from. */
public class VideoDataSource {
    public final VideoAnalytics$StreamSourceType streamSourceType;
    /**
     * The URI that InlineVideoPlayer hands to MediaPlayer.setDataSource when it opens playback.
     */
    public final Uri videoUri;

    VideoDataSource(Builder builder) {
        this.streamSourceType = builder.streamSourceType;
        this.videoUri = builder.videoUri;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        VideoAnalytics$StreamSourceType streamSourceType;
        Uri videoUri;

        public Builder setStreamSourceType(VideoAnalytics$StreamSourceType streamSourceType) {
            this.streamSourceType = streamSourceType;
            return this;
        }

        public Builder setVideoUri(Uri videoUri) {
            this.videoUri = videoUri;
            return this;
        }

        /**
         * Each build makes a new instance, so one builder can make several.
         */
        public VideoDataSource build() {
            return new VideoDataSource(this);
        }
    }
}
