/*
 * Keeps an image's address as the raw string from the uri JSON key and turns it into an Android
 * Uri only when asked. The string alone is what a Parcel carries.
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

/** An image: where it is fetched from. */
@JsonDeserialize(using = GraphQLImageDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLImage implements Parcelable {
    public static final Parcelable.Creator<GraphQLImage> CREATOR = new Parcelable.Creator<GraphQLImage>() {
        @Override
        public GraphQLImage createFromParcel(Parcel parcel) {
            return new GraphQLImage(parcel);
        }

        @Override
        public GraphQLImage[] newArray(int size) {
            return new GraphQLImage[size];
        }
    };
    @JsonProperty("uri")
    @Nullable
    private String uri;

    public GraphQLImage() {
    }

    @Nullable
    public final Uri getUri() {
        // Uri.parse would throw on null, so a missing uri returns null. Every call parses again
        // and returns a fresh Uri.
        return this.uri == null ? null : Uri.parse(this.uri);
    }

    private GraphQLImage(Parcel parcel) {
        // Reads the single string that writeToParcel wrote, so a null uri comes back as null.
        this.uri = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uri);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
