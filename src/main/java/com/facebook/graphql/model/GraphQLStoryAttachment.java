/*
 * Carries an attachment through three forms: fields set by JSON or a Parcel, a flat buffer table
 * bound by init, and a table written by pack. Only the title and url live in the table, at slots 0
 * and 1, while the rest always sit in plain fields. pack, writeToParcel and the JSON serializer
 * all read through the getters, so values still in the buffer are fetched before they are copied
 * out.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

/**
 * A story attachment: its title, link and action links, its media, the story it belongs to and
 * its tracking codes.
 * Like its neighbours, it reads title and url lazily from a flat buffer after init, and otherwise
 * holds the values that JSON or a Parcel set; JSON writing and parcels carry every field.
 */
@JsonDeserialize(using = GraphQLStoryAttachmentDeserializer.class)
@JsonSerialize(using = GraphQLStoryAttachmentSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStoryAttachment implements Parcelable, Flattenable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLStoryAttachment> CREATOR = new Parcelable.Creator<GraphQLStoryAttachment>() {
        @Override
        public GraphQLStoryAttachment createFromParcel(Parcel parcel) {
            return new GraphQLStoryAttachment(parcel);
        }

        @Override
        public GraphQLStoryAttachment[] newArray(int size) {
            return new GraphQLStoryAttachment[size];
        }
    };
    /**
     * Null until init is called. While it is null, the getters return the plain fields unchanged.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * The position of this attachment's table inside flatBuffer, used with a slot number on every
     * lazy read.
     */
    private int offset;
    @JsonProperty("title")
    @Nullable
    private String title;
    @JsonProperty("url")
    @Nullable
    private String url;
    @JsonProperty("action_links")
    @Nullable
    private ImmutableList<GraphQLStoryActionLink> actionLinks;
    @JsonProperty("media")
    @Nullable
    private GraphQLMedia media;
    @JsonProperty("parent_story")
    @Nullable
    private GraphQLStory parentStory;
    @JsonProperty("tracking_codes")
    @Nullable
    private ArrayNode trackingCodes;

    public GraphQLStoryAttachment() {
    }

    @Nullable
    public final String getTitle() {
        if (this.flatBuffer != null && this.title == null) {
            // Slot 0 holds the title and the result is cached. A null from the buffer leaves the
            // field null, so the next call reads again.
            this.title = this.flatBuffer.getString(this.offset, 0);
        }
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        if (this.flatBuffer != null && this.url == null) {
            // Slot 1 holds the url, cached the same way as the title.
            this.url = this.flatBuffer.getString(this.offset, 1);
        }
        return this.url;
    }

    /** The links of its actions (not kept in a flat buffer). */
    @Nullable
    public final ImmutableList<GraphQLStoryActionLink> getActionLinks() {
        return this.actionLinks;
    }

    @Nullable
    public final GraphQLMedia getMedia() {
        return this.media;
    }

    @Nullable
    public final GraphQLStory getParentStory() {
        return this.parentStory;
    }

    @Nullable
    public final ArrayNode getTrackingCodes() {
        return this.trackingCodes;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Only the attachment itself is visited. Media, action links and the parent story are not
        // walked from here.
        visitor.visit(this);
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int offset) {
        // Does not clear title or url, so values already set or cached still win over the new
        // buffer.
        this.flatBuffer = buffer;
        this.offset = offset;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both strings are created before startObject, because a flat buffer table cannot have
        // other objects built while it is open.
        int titleOffset = builder.createString(getTitle());
        int urlOffset = builder.createString(getUrl());
        // Two slots: 0 for the title and 1 for the url, the same indexes the getters read.
        builder.startObject(2);
        builder.addOffset(0, titleOffset);
        builder.addOffset(1, urlOffset);
        return builder.endObject();
    }

    private GraphQLStoryAttachment(Parcel parcel) {
        // No buffer survives a Parcel, so the title and url written through the getters become
        // plain fields here. The read order matches writeToParcel.
        this.title = parcel.readString();
        this.url = parcel.readString();
        this.actionLinks = ImmutableListHelper.toImmutableList(parcel.createTypedArrayList(GraphQLStoryActionLink.CREATOR));
        this.media = parcel.readParcelable(GraphQLMedia.class.getClassLoader());
        this.parentStory = parcel.readParcelable(GraphQLStory.class.getClassLoader());
        this.trackingCodes = (ArrayNode) parcel.readSerializable();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getTitle());
        parcel.writeString(getUrl());
        parcel.writeTypedList(getActionLinks());
        parcel.writeParcelable(getMedia(), flags);
        parcel.writeParcelable(getParentStory(), flags);
        parcel.writeSerializable(getTrackingCodes());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
