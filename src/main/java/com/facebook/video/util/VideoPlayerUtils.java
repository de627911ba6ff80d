/*
 * Reads display fields from a story attachment's video, which it reaches through the attachment's
 * media with a null check at each step, so a missing media, video or owner yields null or zero
 * instead of an exception.
 */
package com.facebook.video.util;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideo;

import javax.annotation.Nullable;

/** What a video attachment shows in lists: its title, its owner's name and its play count. */
public class VideoPlayerUtils {
    @Nullable
    public static String getTitle(GraphQLStoryAttachment attachment) {
        return attachment.getTitle();
    }

    @Nullable
    public static String getAuthorName(GraphQLStoryAttachment attachment) {
        GraphQLVideo video = getVideo(attachment);
        return video == null || video.getOwner() == null ? null : video.getOwner().getName();
    }

    public static int getViewCount(GraphQLStoryAttachment attachment) {
        GraphQLVideo video = getVideo(attachment);
        // 0 stands both for no video and for a video whose play count is 0.
        return video == null ? 0 : video.getPlayCount();
    }

    @Nullable
    private static GraphQLVideo getVideo(GraphQLStoryAttachment attachment) {
        return attachment.getMedia() == null ? null : attachment.getMedia().getVideo();
    }
}
