/*
 * Models a story's feedback as read from JSON or a Parcel, with a Builder for copies that show a
 * like or count change before the server confirms it. A missing comment list reads as empty
 * everywhere, and the visitor walks the comments after the feedback itself.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/** A story's feedback: whether the viewer likes it, its like count and its comments in order. */
@JsonDeserialize(using = GraphQLFeedbackDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLFeedback implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLFeedback> CREATOR = new Parcelable.Creator<GraphQLFeedback>() {
        @Override
        public GraphQLFeedback createFromParcel(Parcel parcel) {
            return new GraphQLFeedback(parcel);
        }

        @Override
        public GraphQLFeedback[] newArray(int size) {
            return new GraphQLFeedback[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("legacy_api_post_id")
    @Nullable
    private String legacyApiPostId;
    @JsonProperty("does_viewer_like")
    private boolean doesViewerLike;
    @JsonProperty("like_count")
    private int likeCount;
    @JsonProperty("is_placeholder")
    private boolean isPlaceholder;
    @JsonProperty("comments")
    @Nullable
    private ImmutableList<GraphQLComment> comments;

    public GraphQLFeedback() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getLegacyApiPostId() {
        return this.legacyApiPostId;
    }

    public final boolean getDoesViewerLike() {
        return this.doesViewerLike;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    /**
     * Hidden from auto-detection by isGetterVisibility NONE, so only the annotated field maps to
     * is_placeholder.
     */
    public final boolean isPlaceholder() {
        return this.isPlaceholder;
    }

    public final ImmutableList<GraphQLComment> getComments() {
        // Never returns null: a missing list becomes an empty one, so callers can loop without a
        // check.
        return this.comments == null ? ImmutableList.<GraphQLComment>of() : this.comments;
    }

    public final int getCommentCount() {
        // Counts only the comments held in the list; with no list it is 0.
        return getComments().size();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Comments are visited in list order, and only when visit returns true for the feedback.
        if (visitor.visit(this)) {
            for (GraphQLComment comment : getComments()) {
                comment.accept(visitor);
            }
        }
    }

    private GraphQLFeedback(Parcel parcel) {
        this.id = parcel.readString();
        this.legacyApiPostId = parcel.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, in the same order
        // writeToParcel writes them.
        this.doesViewerLike = parcel.readByte() == 1;
        this.likeCount = parcel.readInt();
        this.isPlaceholder = parcel.readByte() == 1;
        // Since writeToParcel writes getComments(), a null list comes back as an empty one after a
        // round trip.
        this.comments = ImmutableListHelper.toImmutableList(parcel.createTypedArrayList(GraphQLComment.CREATOR));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.legacyApiPostId);
        parcel.writeByte((byte) (this.doesViewerLike ? 1 : 0));
        parcel.writeInt(this.likeCount);
        parcel.writeByte((byte) (this.isPlaceholder ? 1 : 0));
        parcel.writeTypedList(getComments());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /** A copy of a feedback with some values changed, for changes shown before the server has them. */
    public static class Builder {
        /**
         * build returns this same object, so setters called after build change the feedback
         * already handed out.
         */
        private final GraphQLFeedback feedback = new GraphQLFeedback();

        public static Builder from(GraphQLFeedback source) {
            Builder builder = new Builder();
            builder.feedback.id = source.id;
            builder.feedback.legacyApiPostId = source.legacyApiPostId;
            builder.feedback.doesViewerLike = source.doesViewerLike;
            builder.feedback.likeCount = source.likeCount;
            builder.feedback.isPlaceholder = source.isPlaceholder;
            // The comment list is shared with the source, not copied.
            builder.feedback.comments = source.comments;
            return builder;
        }

        public final Builder setDoesViewerLike(boolean doesViewerLike) {
            this.feedback.doesViewerLike = doesViewerLike;
            return this;
        }

        /**
         * Takes the whole new count and does not follow doesViewerLike, so a like taking 7 to 8
         * needs setDoesViewerLike(true) and setLikeCount(8).
         */
        public final Builder setLikeCount(int likeCount) {
            this.feedback.likeCount = likeCount;
            return this;
        }

        public final GraphQLFeedback build() {
            return this.feedback;
        }
    }
}
