/*
 * An immutable description of one video for InlineVideoPlayer, assembled by the nested Builder and
 * copied from it in the constructor. Unset builder fields keep Java defaults: the source, id and
 * tracking codes are null, the duration and depth are 0, and the video is not sponsored.
 * InlineVideoPlayer reads videoDataSource to open the media and videoId for its play log.
 * isSponsored, depthLevel and trackingCodes match the parameters VideoLoggingUtils logs.
 */
package com.facebook.video.engine;

import com.fasterxml.jackson.databind.node.ArrayNode;

/** What a player plays: the source, the video's id and length (ms), and what its logs carry. */
public class VideoPlayerParams {
    public final VideoDataSource videoDataSource;
    public final String videoId;
    public final int videoDurationMs;
    /**
     * This is the same ArrayNode reference the builder held, so later changes to that node show
     * here too.
     */
    public final ArrayNode trackingCodes;
    public final boolean isSponsored;
    public final int depthLevel;

    VideoPlayerParams(Builder builder) {
        this.videoDataSource = builder.videoDataSource;
        this.videoId = builder.videoId;
        this.videoDurationMs = builder.videoDurationMs;
        this.trackingCodes = builder.trackingCodes;
        this.isSponsored = builder.isSponsored;
        this.depthLevel = builder.depthLevel;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        VideoDataSource videoDataSource;
        String videoId;
        int videoDurationMs;
        ArrayNode trackingCodes;
        boolean isSponsored;
        int depthLevel;

        public Builder setVideoDataSource(VideoDataSource videoDataSource) {
            this.videoDataSource = videoDataSource;
            return this;
        }

        public Builder setVideoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder setVideoDurationMs(int videoDurationMs) {
            this.videoDurationMs = videoDurationMs;
            return this;
        }

        public Builder setTrackingCodes(ArrayNode trackingCodes) {
            this.trackingCodes = trackingCodes;
            return this;
        }

        public Builder setIsSponsored(boolean isSponsored) {
            this.isSponsored = isSponsored;
            return this;
        }

        public Builder setDepthLevel(int depthLevel) {
            this.depthLevel = depthLevel;
            return this;
        }

        /**
         * build can be called repeatedly, and the instances it makes share the builder's
         * tracking-codes node.
         */
        public VideoPlayerParams build() {
            return new VideoPlayerParams(this);
        }
    }
}
