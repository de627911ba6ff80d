/*
 * Models the connection of draft posts: a total count, a list of edge models, and the paging info
 * that says where the next fetch resumes. Parcel transport writes count, then page info, then the
 * edge list, and the parcel constructor reads them back in that same order. A visitor that accepts
 * this object is handed the page info first and then each edge in list order, and each child
 * decides on its own whether to descend further. When it is built from a Builder with no edges,
 * the list becomes empty rather than null.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer.class)
@JsonSerialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel implements FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts, Cloneable {
    public static final Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel> CREATOR = new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$1();
    public int flags;
    /**
     * Kept apart from edges: each is set from its own source and the code does not relate one to
     * the other.
     */
    @JsonProperty("count")
    final int count;
    /**
     * The Builder constructor never leaves this null, but accept still checks for null before
     * iterating.
     */
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel> edges;
    @JsonProperty("page_info")
    @Nullable
    final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel pageInfo;

    /**
     * Forwards to the private parcel constructor; the byte argument is ignored and only
     * distinguishes the signature.
     */
    FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder; if that Builder's edges is null, the list ends up empty.
     */
    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel() {
        this(new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$Builder());
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel(Parcel parcel) {
        this.flags = 0;
        // Reads in the order writeToParcel writes, count, page info, then edges; reordering either
        // side misreads every field after the change.
        this.count = parcel.readInt();
        this.pageInfo = parcel.readParcelable(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel.class.getClassLoader());
        // readArrayList rebuilds each element with the edge model's class loader, and the helper's
        // result is the ImmutableList this field holds.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        parcel.writeParcelable(this.pageInfo, flags);
        // writeList writes each edge with Parcel's generic value encoding, which the readArrayList
        // call in the parcel constructor decodes.
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow: the clone shares the same edges list and page-info object with the
            // original.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$Builder builder) {
        this.flags = 0;
        this.count = builder.count;
        this.pageInfo = builder.pageInfo;
        // A null list from the Builder becomes ImmutableList.of(), so a Builder with count 3 and
        // no edges yields count 3 with an empty, non-null edges list.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 30;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends only when visit returns true; page info goes first, then each edge in list
        // order, and null children are skipped.
        if (graphQLModelVisitor.visit(this)) {
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
            if (this.edges != null) {
                for (GraphQLVisitableModel edge : this.edges) {
                    edge.accept(graphQLModelVisitor);
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast, so the throwable is rethrown unchanged and unchecked.
        throw (T) thrown;
    }
}
