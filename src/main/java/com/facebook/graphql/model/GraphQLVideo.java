/*
 * Holds a video's fields. Either the registered JSON deserializer fills the annotated fields, or
 * the Parcel constructor does. The class has no setters, so after either path it is only read
 * through its getters. The Parcel constructor and writeToParcel share one field order, and the
 * nested image, story and owner travel as Parcelables.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/**
 * A video: its size, cover image, where it streams from (the default URL, and one for a newer
 * codec), its length in seconds, its owner and play count, and the story that posted it.
 */
@JsonDeserialize(using = GraphQLVideoDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLVideo implements Parcelable {
    public static final Parcelable.Creator<GraphQLVideo> CREATOR = new Parcelable.Creator<GraphQLVideo>() {
        @Override
        public GraphQLVideo createFromParcel(Parcel parcel) {
            return new GraphQLVideo(parcel);
        }

        @Override
        public GraphQLVideo[] newArray(int size) {
            return new GraphQLVideo[size];
        }
    };
    /**
     * The class's getter visibility setting stops Jackson from treating the getters as properties,
     * so only annotated fields count. As a result, the Uri returned by getPlayableUrl is never
     * taken as a property.
     */
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("image")
    @Nullable
    private GraphQLImage image;
    /**
     * The int fields stay 0 when the JSON leaves them out, so 0 stands for both a missing value
     * and a real zero.
     */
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
        // Parses a new Uri on every call, since nothing is cached. A null string gives null
        // without any parse.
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

    /**
     * Reads in exactly the order that writeToParcel writes, because changing one order without the
     * other shifts every later field. Each nested model needs its own class's loader to be
     * rebuilt.
     */
    private GraphQLVideo(Parcel parcel) {
        this.id = parcel.readString();
        this.image = parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.playableUrl = parcel.readString();
        this.playableUrlOfCodec = parcel.readString();
        this.playableDuration = parcel.readInt();
        this.creationStory = parcel.readParcelable(GraphQLStory.class.getClassLoader());
        this.owner = parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.playCount = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This order must stay in step with the Parcel constructor, field for field.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.image, flags);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.playableUrl);
        parcel.writeString(this.playableUrlOfCodec);
        parcel.writeInt(this.playableDuration);
        parcel.writeParcelable(this.creationStory, flags);
        parcel.writeParcelable(this.owner, flags);
        parcel.writeInt(this.playCount);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
