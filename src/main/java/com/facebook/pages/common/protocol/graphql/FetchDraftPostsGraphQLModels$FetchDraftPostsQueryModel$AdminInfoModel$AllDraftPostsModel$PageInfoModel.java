/*
 * Carries the paging state for the draft-posts list: an optional end cursor and a flag telling
 * whether more pages follow. It is a leaf model. Jackson maps it through the generated serializer
 * pair in the annotations, Parcel transport writes and reads the two fields in a fixed order, and
 * accept visits only this object. Both data fields are final and set once, from a Builder or a
 * Parcel.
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

@JsonDeserialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel implements FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo$AllDraftPosts$PageInfo, Cloneable {
    public static final Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel> CREATOR = new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel$1();
    public int flags;
    /**
     * Null when absent; writeString and readString carry a null cursor across unchanged.
     */
    @JsonProperty("end_cursor")
    @Nullable
    final String endCursor;
    /**
     * A primitive, so a missing value cannot be told apart from false.
     */
    @JsonProperty("has_next_page")
    final boolean hasNextPage;

    /**
     * Forwards to the private parcel constructor; the byte argument is ignored and only gives this
     * constructor its own signature.
     */
    FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so both fields take whatever values a new Builder starts with.
     */
    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel() {
        this(new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel$Builder());
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel(Parcel parcel) {
        this.flags = 0;
        // Field order must match writeToParcel: the cursor comes first, then the flag byte.
        this.endCursor = parcel.readString();
        // Only the byte 1 reads as true; 0 and any other value read as false, matching the 1-or-0
        // byte written below.
        this.hasNextPage = parcel.readByte() == (byte) 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.endCursor);
        // The flag is stored as one byte, 1 for true and 0 for false, which the parcel constructor
        // decodes back to a boolean.
        parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; since the class implements Cloneable, the catch exists only for the
            // checked exception.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel$Builder builder) {
        this.flags = 0;
        this.endCursor = builder.endCursor;
        this.hasNextPage = builder.hasNextPage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, so every instance hands out the same map object.
        return FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModel_PageInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 628;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // This model has no child models, so the visitor's return value is ignored.
        graphQLModelVisitor.visit(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked, erased cast: the throwable escapes as is, without the compiler requiring a
        // throws clause.
        throw (T) thrown;
    }
}
