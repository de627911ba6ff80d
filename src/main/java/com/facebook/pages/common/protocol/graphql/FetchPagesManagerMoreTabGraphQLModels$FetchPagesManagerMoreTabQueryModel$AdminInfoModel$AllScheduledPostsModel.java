/*
 * Mirrors the draft-posts model but is used for the all_scheduled_posts field. It carries one
 * integer count through a Builder, through JSON via the named deserializer and serializer, and
 * through Android parcels. Only count is parcelled, so cachedIndex comes back as 0 after a round
 * trip. There are no child models, so a visitor stops at this object.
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

@JsonDeserialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllScheduledPostsModelDeserializer.class)
@JsonSerialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllScheduledPostsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel implements Cloneable, FetchPagesManagerMoreTabGraphQLInterfaces$FetchPagesManagerMoreTabQuery$AdminInfo$AllScheduledPosts {
    /**
     * Parcel factory that calls the package-visible constructor, whose single readInt matches the
     * single writeInt in writeToParcel.
     */
    public static final Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel> CREATOR = new Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel>() {
        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel createFromParcel(Parcel parcel) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel[] newArray(int size) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel[size];
        }
    };
    /**
     * Set once from the Builder or the parcel. Any int, such as 0 or 42, survives writeToParcel
     * followed by the Parcel constructor unchanged.
     */
    @JsonProperty("count")
    final int count;
    /**
     * Not parcelled, not taken from the Builder and not mapped to JSON. It is 0 on each new or
     * unparcelled instance, and clone copies whatever value it holds at that moment.
     */
    public int cachedIndex = 0;

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel(Parcel parcel) {
        // Reads must follow the write order in writeToParcel. Here that is one int, so the two
        // sides stay in step only while each handles count alone.
        this.count = parcel.readInt();
    }

    /**
     * The byte parameter is unused and only separates this signature from the private Parcel
     * constructor reached through this(parcel).
     */
    FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel() {
        // Delegates to a freshly created Builder, so count gets that Builder's unset value.
        this(new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel$Builder());
    }

    @Override
    public final int describeContents() {
        // Zero signals that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy via Object.clone, so every field, cachedIndex included, is duplicated
            // by value.
            return super.clone();
        } catch (Throwable throwable) {
            // Passes the caught throwable through rethrow, which throws it unwrapped. The throw
            // keyword here only satisfies the compiler's reachability check.
            throw rethrow(throwable);
        }
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // All instances share the deserializer's single static map rather than building their own.
        return FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllScheduledPostsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Constant for this class, independent of count.
        return 34;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visit's return value is not checked because no child models exist to continue into.
        graphQLModelVisitor.visit(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked generic cast, erased at run time, that throws the argument unchanged. T
        // resolves to RuntimeException where clone calls it, so no checked exception needs
        // declaring.
        throw (T) thrown;
    }
}
