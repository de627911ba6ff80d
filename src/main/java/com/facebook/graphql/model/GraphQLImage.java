package com.facebook.graphql.model;

import android.net.Uri;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/** An image: where it is fetched from. */
@JsonDeserialize(using = GraphQLImageDeserializer.class)
@AutoGenJsonDeserializer
public final class GraphQLImage {
    @JsonProperty("uri")
    @Nullable
    private String uri;

    public GraphQLImage() {
    }

    @Nullable
    public final Uri getUri() {
        return this.uri == null ? null : Uri.parse(this.uri);
    }
}
