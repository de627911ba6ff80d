/*
 * Pairs an attachment's image with its video, both filled from JSON keys of the same names. Both
 * travel through a Parcel as nested parcelables in a fixed order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/** The media of a story attachment: its preview image, and the video when it is one. */
@JsonDeserialize(using = GraphQLMediaDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLMedia implements Parcelable {
    public static final Parcelable.Creator<GraphQLMedia> CREATOR = new Parcelable.Creator<GraphQLMedia>() {
        @Override
        public GraphQLMedia createFromParcel(Parcel parcel) {
            return new GraphQLMedia(parcel);
        }

        @Override
        public GraphQLMedia[] newArray(int size) {
            return new GraphQLMedia[size];
        }
    };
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

    private GraphQLMedia(Parcel parcel) {
        // Reads in the order that writeToParcel writes, image then video. Each read uses its own
        // class's loader so the nested class can be found, and a null written there reads back as
        // null.
        this.image = parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.video = parcel.readParcelable(GraphQLVideo.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.image, flags);
        // Swapping these two writes without swapping the reads would hand the image's bytes to the
        // video reader.
        parcel.writeParcelable(this.video, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
