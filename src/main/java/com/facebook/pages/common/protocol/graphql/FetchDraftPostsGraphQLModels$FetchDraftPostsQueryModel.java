/*
 * Root model of the draft-posts query result, holding the object's GraphQL type and the admin info
 * under which the drafts live. Parsing starts here through the generated deserializer and
 * continues into the nested admin info, connection, page info and edge models. Parceling writes
 * the type, then the admin info, each as its own Parcelable. accept starts a visit here and passes
 * it to the admin info, while the type value is not visited.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer.class)
@JsonSerialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel implements FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery, Cloneable {
    public static final Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> CREATOR = new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$1();
    public int flags;
    @JsonProperty("admin_info")
    @Nullable
    final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel adminInfo;
    /**
     * Filled from the __type__ JSON key; may be null, and it is parceled ahead of adminInfo.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;

    /**
     * Forwards to the private parcel constructor; the byte argument is ignored.
     */
    FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so both fields take whatever a new Builder holds.
     */
    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel() {
        this(new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$Builder());
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel(Parcel parcel) {
        this.flags = 0;
        // Reads the type, then the admin info, mirroring writeToParcel; either one can come back
        // null.
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.adminInfo = parcel.readParcelable(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.adminInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the type and admin-info objects with the original.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$Builder builder) {
        this.flags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.adminInfo = builder.adminInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, so every instance shares one map.
        return FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // The same constant for every instance of this class, independent of the graphqlObjectType
        // field.
        return 602;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into admin info only when visit returns true and it is present;
        // graphqlObjectType is not passed to the visitor.
        if (graphQLModelVisitor.visit(this) && this.adminInfo != null) {
            this.adminInfo.accept(graphQLModelVisitor);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast rethrows the throwable as is, escaping unchecked.
        throw (T) thrown;
    }
}
