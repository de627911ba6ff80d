/*
 * Models a comment as read from JSON or a Parcel, and as built locally for one posted before the
 * server answers. JSON fills only id, body and author; the client request id and publish state
 * come from the Builder, the setter or a Parcel. The Builder copies an existing comment and swaps
 * in new values, and the visitor walks the body and author after the comment.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/**
 * A comment: its id, text and author. One the viewer has just posted also carries the client
 * request id of its post and, while the server has not confirmed it, its publish state.
 */
@JsonDeserialize(using = GraphQLCommentDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLComment implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLComment> CREATOR = new Parcelable.Creator<GraphQLComment>() {
        @Override
        public GraphQLComment createFromParcel(Parcel parcel) {
            return new GraphQLComment(parcel);
        }

        @Override
        public GraphQLComment[] newArray(int size) {
            return new GraphQLComment[size];
        }
    };
    /**
     * These JSON names must match the keys in GraphQLCommentDeserializer's map.
     */
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("body")
    @Nullable
    private GraphQLTextWithEntities body;
    @JsonProperty("author")
    @Nullable
    private GraphQLActor author;
    /**
     * Neither annotated nor in the deserializer's map, so JSON never sets this or the publish
     * state; they travel only through the Builder, the setter and a Parcel.
     */
    @Nullable
    private String clientRequestId;
    @Nullable
    private FeedOptimisticPublishState optimisticPublishState;

    public GraphQLComment() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final GraphQLTextWithEntities getBody() {
        return this.body;
    }

    @Nullable
    public final GraphQLActor getAuthor() {
        return this.author;
    }

    @Nullable
    public final String getClientRequestId() {
        return this.clientRequestId;
    }

    @Nullable
    public final FeedOptimisticPublishState getOptimisticPublishState() {
        return this.optimisticPublishState;
    }

    /**
     * Changes this comment in place; null clears the state.
     */
    public final void setOptimisticPublishState(@Nullable FeedOptimisticPublishState optimisticPublishState) {
        this.optimisticPublishState = optimisticPublishState;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visit returns true, body before author.
        if (visitor.visit(this)) {
            if (this.body != null) {
                this.body.accept(visitor);
            }
            if (this.author != null) {
                this.author.accept(visitor);
            }
        }
    }

    private GraphQLComment(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes: id, body, author, request id, state.
        this.id = parcel.readString();
        this.body = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.author = parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.clientRequestId = parcel.readString();
        String state = parcel.readString();
        // The state travels as its constant name; a name no constant has makes valueOf throw
        // IllegalArgumentException.
        this.optimisticPublishState = state == null ? null : FeedOptimisticPublishState.valueOf(state);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // writeParcelable records each nested model's class, so readParcelable can rebuild it with
        // the class loader given on reading.
        parcel.writeParcelable(this.body, flags);
        parcel.writeParcelable(this.author, flags);
        parcel.writeString(this.clientRequestId);
        parcel.writeString(this.optimisticPublishState == null ? null : this.optimisticPublishState.name());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Starts from an empty comment or a copy; build hands out the builder's own comment, so
     * setters called after build change that comment too.
     */
    public static class Builder {
        private final GraphQLComment comment = new GraphQLComment();

        public static Builder from(GraphQLComment source) {
            Builder builder = new Builder();
            // Copies references only: the body and author objects are shared with the source.
            builder.comment.id = source.id;
            builder.comment.body = source.body;
            builder.comment.author = source.author;
            builder.comment.clientRequestId = source.clientRequestId;
            builder.comment.optimisticPublishState = source.optimisticPublishState;
            return builder;
        }

        public final Builder setBody(GraphQLTextWithEntities body) {
            this.comment.body = body;
            return this;
        }

        public final Builder setAuthor(@Nullable GraphQLActor author) {
            this.comment.author = author;
            return this;
        }

        public final Builder setClientRequestId(String clientRequestId) {
            this.comment.clientRequestId = clientRequestId;
            return this;
        }

        public final GraphQLComment build() {
            return this.comment;
        }
    }
}
