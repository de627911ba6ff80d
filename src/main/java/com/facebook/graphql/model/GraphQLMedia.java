package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/** The media of a story attachment: its preview image, and the video when it is one. */
@JsonDeserialize(using = GraphQLMediaDeserializer.class)
@AutoGenJsonDeserializer
public final class GraphQLMedia {
    @JsonProperty("image")
    @Nullable
    private GraphQLImage image;
    @JsonProperty("video")
    @Nullable
    private GraphQLVideo video;

    public GraphQLMedia() {
    }

    @Nullable
    public final GraphQLImage getImage() {
        return this.image;
    }

    @Nullable
    public final GraphQLVideo getVideo() {
        return this.video;
    }
}
