/*
 * Wraps the admin-only part of the draft-posts result, which holds one optional connection of
 * draft posts. It links the top-level query model to that connection. Jackson maps it via the
 * generated serializer pair, Parcel transport nests the connection as a single Parcelable, and
 * accept forwards the visitor into it. Its one data field is final and set from either a Builder
 * or a Parcel.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer.class)
@JsonSerialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel implements FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo, Cloneable {
    public static final Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel> CREATOR = new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$1();
    public int flags;
    /**
     * Null when no connection is present; writeParcelable and readParcelable carry the null
     * across.
     */
    @JsonProperty("all_draft_posts")
    @Nullable
    final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;

    /**
     * Forwards to the private parcel constructor; the byte argument is ignored.
     */
    FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so allDraftPosts takes whatever a new Builder holds.
     */
    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel() {
        this(new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$Builder());
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel(Parcel parcel) {
        this.flags = 0;
        // Uses the connection class's loader so readParcelable can find that class's CREATOR; it
        // must stay in step with writeParcelable below.
        this.allDraftPosts = parcel.readParcelable(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.allDraftPosts, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy that shares the same connection object; the catch only satisfies the
            // checked exception.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$Builder builder) {
        this.flags = 0;
        this.allDraftPosts = builder.allDraftPosts;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, shared by every instance.
        return FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 622;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends only when visit returns true and the connection is present; otherwise the walk
        // stops at this object.
        if (graphQLModelVisitor.visit(this) && this.allDraftPosts != null) {
            this.allDraftPosts.accept(graphQLModelVisitor);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast rethrows the throwable unchanged, without a throws clause.
        throw (T) thrown;
    }
}
