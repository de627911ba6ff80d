/*
 * Top-level model for the query result. It holds a nullable object type from __type__, a boolean
 * from should_show_reviews_on_profile, and a nullable admin-info child that in turn holds the
 * scheduled and draft counts. The parcel layout is the type as a Parcelable, then one byte for the
 * boolean, then the admin-info Parcelable, and the Parcel constructor reads in exactly that order.
 * A visitor starts here and descends into admin info only when visit returns true, and admin info
 * then applies the same rule to its own children. Cloning is shallow, so the admin-info object is
 * shared.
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

@JsonDeserialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelDeserializer.class)
@JsonSerialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel implements Cloneable, FetchPagesManagerMoreTabGraphQLInterfaces$FetchPagesManagerMoreTabQuery {
    /**
     * Uses the package-visible constructor, which reads type, flag byte and admin info in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel> CREATOR = new Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel>() {
        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel createFromParcel(Parcel parcel) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel[] newArray(int size) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel[size];
        }
    };
    /**
     * Null when admin_info is absent. A null value round-trips through the parcel as a null
     * marker.
     */
    @JsonProperty("admin_info")
    @Nullable
    final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel adminInfo;
    /**
     * Not written to the parcel or set from the Builder, so it is 0 after unparcelling and keeps
     * its value only through clone.
     */
    public int cachedIndex = 0;
    /**
     * Maps the __type__ JSON field. It is parcelled as a Parcelable and may be null.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    /**
     * Stored in the parcel as a single byte rather than as a Parcelable.
     */
    @JsonProperty("should_show_reviews_on_profile")
    final boolean shouldShowReviewsOnProfile;

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel(Parcel parcel) {
        // First read, matching the first write. Reordering any of these three reads without
        // changing writeToParcel would misread every later value.
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // A byte of 1 reads as true, and any other byte, 0 included, reads as false. So
        // writeToParcel must write exactly 1 for true.
        this.shouldShowReviewsOnProfile = parcel.readByte() == 1;
        // Third and last read. Its class loader lets Android load the admin-info class while
        // unmarshalling the nested parcel.
        this.adminInfo = parcel.readParcelable(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel.class.getClassLoader());
    }

    FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel(Parcel parcel, byte b) {
        // The byte argument is unused and only distinguishes this signature from the private
        // Parcel constructor.
        this(parcel);
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel() {
        // Starts from an empty Builder, so all three fields take that Builder's unset values.
        this(new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$Builder());
    }

    @Override
    public final int describeContents() {
        // Zero declares that no file descriptors are written, here or in the nested children.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        // Writes 1 for true and 0 for false, which matches the == 1 test in the Parcel
        // constructor.
        parcel.writeByte((byte) (this.shouldShowReviewsOnProfile ? 1 : 0));
        // Recurses into admin info's writeToParcel, which writes scheduled posts and then draft
        // posts after this object's own two values.
        parcel.writeParcelable(this.adminInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies field values, so graphqlObjectType and adminInfo are shared
            // references in the clone.
            return super.clone();
        } catch (Throwable throwable) {
            // Hands the caught throwable to rethrow, which throws it unwrapped. This throw only
            // satisfies compile-time flow checks.
            throw rethrow(throwable);
        }
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.shouldShowReviewsOnProfile = builder.shouldShowReviewsOnProfile;
        this.adminInfo = builder.adminInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, which is shared by all instances.
        return FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Per-class constant that does not vary with field contents.
        return 602;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false result from visit stops the walk here, so none of the nested models are visited.
        if (graphQLModelVisitor.visit(this)) {
            if (this.adminInfo != null) {
                this.adminInfo.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased unchecked cast throws the argument unchanged. T is inferred as
        // RuntimeException at the call site, so clone needs no throws clause.
        throw (T) thrown;
    }
}
