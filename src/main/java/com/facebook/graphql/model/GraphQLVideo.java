package com.facebook.graphql.model;

import android.net.Uri;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/**
 * A video: its size, cover image, where it streams from (the default URL, and one for a newer
 * codec), its length in seconds, its owner and play count, and the story that posted it.
 */
@JsonDeserialize(using = GraphQLVideoDeserializer.class)
@AutoGenJsonDeserializer
public final class GraphQLVideo {
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("image")
    @Nullable
    private GraphQLImage image;
    @JsonProperty("width")
    private int width;
    @JsonProperty("height")
    private int height;
    @JsonProperty("playable_url")
    @Nullable
    private String playableUrl;
    @JsonProperty("playable_url_of_codec")
    @Nullable
    private String playableUrlOfCodec;
    @JsonProperty("playable_duration")
    private int playableDuration;
    @JsonProperty("creation_story")
    @Nullable
    private GraphQLStory creationStory;
    @JsonProperty("owner")
    @Nullable
    private GraphQLActor owner;
    @JsonProperty("play_count")
    private int playCount;

    public GraphQLVideo() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final GraphQLImage getImage() {
        return this.image;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @Nullable
    public final String getPlayableUrlString() {
        return this.playableUrl;
    }

    @Nullable
    public final Uri getPlayableUrl() {
        return this.playableUrl == null ? null : Uri.parse(this.playableUrl);
    }

    @Nullable
    public final String getPlayableUrlOfCodecString() {
        return this.playableUrlOfCodec;
    }

    public final int getPlayableDuration() {
        return this.playableDuration;
    }

    @Nullable
    public final GraphQLStory getCreationStory() {
        return this.creationStory;
    }

    @Nullable
    public final GraphQLActor getOwner() {
        return this.owner;
    }

    public final int getPlayCount() {
        return this.playCount;
    }
}
