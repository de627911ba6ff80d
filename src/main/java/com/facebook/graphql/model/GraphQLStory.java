/*
 * Models one feed story as mostly nullable fields filled from JSON, with a custom serializer for
 * writing it back and a Parcel layout for passing it between components. A visitor that accepts
 * the story is led on into its feedback and its target profile. Attachments, which hold their own
 * parent story link, are reached only through getAttachments or getFirstAttachment. Parcel reads
 * and writes follow one fixed field order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A feed story: its ids, tracking codes, the profile it is posted to, its feedback, title, link,
 * attachments and whether it is sponsored, all of which JSON writing and parcels carry.
 */
@JsonDeserialize(using = GraphQLStoryDeserializer.class)
@JsonSerialize(using = GraphQLStorySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStory implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLStory> CREATOR = new Parcelable.Creator<GraphQLStory>() {
        @Override
        public GraphQLStory createFromParcel(Parcel parcel) {
            return new GraphQLStory(parcel);
        }

        @Override
        public GraphQLStory[] newArray(int size) {
            return new GraphQLStory[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("cache_id")
    @Nullable
    private String cacheId;
    /**
     * Kept as a raw Jackson array node rather than as typed values, and sent through a Parcel as a
     * Serializable.
     */
    @JsonProperty("tracking_codes")
    @Nullable
    private ArrayNode trackingCodes;
    @JsonProperty("feedback")
    @Nullable
    private GraphQLFeedback feedback;
    @JsonProperty("to")
    @Nullable
    private GraphQLProfile to;
    @JsonProperty("title")
    @Nullable
    private GraphQLTextWithEntities title;
    @JsonProperty("url")
    @Nullable
    private String urlString;
    @JsonProperty("attachments")
    @Nullable
    private ImmutableList<GraphQLStoryAttachment> attachments;
    /**
     * This is a primitive, so a payload without is_sponsored leaves it false.
     */
    @JsonProperty("is_sponsored")
    private boolean isSponsored;

    public GraphQLStory() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getCacheId() {
        return this.cacheId;
    }

    @Nullable
    public final ArrayNode getTrackingCodes() {
        return this.trackingCodes;
    }

    @Nullable
    public final GraphQLFeedback getFeedback() {
        return this.feedback;
    }

    @Nullable
    public final GraphQLProfile getTo() {
        return this.to;
    }

    @Nullable
    public final GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUrlString() {
        return this.urlString;
    }

    @Nullable
    public final ImmutableList<GraphQLStoryAttachment> getAttachments() {
        return this.attachments;
    }

    @Nullable
    public final GraphQLStoryAttachment getFirstAttachment() {
        // A null list and an empty list both give null. For a list of three attachments, the one
        // at index 0 is returned.
        return this.attachments == null || this.attachments.isEmpty() ? null : this.attachments.get(0);
    }

    public final boolean isSponsored() {
        return this.isSponsored;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visit returns true, feedback before to. The title and the
        // attachments are not descended into.
        if (visitor.visit(this)) {
            if (this.feedback != null) {
                this.feedback.accept(visitor);
            }
            if (this.to != null) {
                this.to.accept(visitor);
            }
        }
    }

    private GraphQLStory(Parcel parcel) {
        // Every read below must mirror writeToParcel in type and order, or later fields decode
        // from the wrong bytes.
        this.id = parcel.readString();
        this.cacheId = parcel.readString();
        this.trackingCodes = (ArrayNode) parcel.readSerializable();
        this.feedback = parcel.readParcelable(GraphQLFeedback.class.getClassLoader());
        this.to = parcel.readParcelable(GraphQLProfile.class.getClassLoader());
        this.title = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.urlString = parcel.readString();
        // A null list written by writeTypedList comes back from createTypedArrayList as null
        // before it reaches ImmutableListHelper.
        this.attachments = ImmutableListHelper.toImmutableList(parcel.createTypedArrayList(GraphQLStoryAttachment.CREATOR));
        // The flag travels as one byte, 1 for true and 0 for false.
        this.isSponsored = parcel.readByte() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes go through the getters, so whatever they return is exactly what the Parcel
        // carries.
        parcel.writeString(getId());
        parcel.writeString(getCacheId());
        parcel.writeSerializable(getTrackingCodes());
        parcel.writeParcelable(getFeedback(), flags);
        parcel.writeParcelable(getTo(), flags);
        parcel.writeParcelable(getTitle(), flags);
        parcel.writeString(getUrlString());
        parcel.writeTypedList(getAttachments());
        parcel.writeByte((byte) (isSponsored() ? 1 : 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
