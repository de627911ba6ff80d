/*
 * A model holding one integer count. It can be built from a Builder, read from or written to JSON
 * by the deserializer and serializer named on the class, or sent across Android parcels. Parcel
 * reading and writing touch only count, so an instance rebuilt from a parcel keeps its count but
 * starts with cachedIndex at 0. The model has no child models, so a visitor passed to accept sees
 * only this object.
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

@JsonDeserialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer.class)
@JsonSerialize(using = FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllDraftPostsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel implements Cloneable, FetchPagesManagerMoreTabGraphQLInterfaces$FetchPagesManagerMoreTabQuery$AdminInfo$AllDraftPosts {
    /**
     * Rebuilds instances through the package-visible Parcel constructor, which reads exactly the
     * one int that writeToParcel writes.
     */
    public static final Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel> CREATOR = new Parcelable.Creator<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel>() {
        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel createFromParcel(Parcel parcel) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel[] newArray(int size) {
            return new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel[size];
        }
    };
    /**
     * Assigned once, in a constructor, from the parcel or from the Builder. A round trip through
     * writeToParcel and the Parcel constructor keeps any int value unchanged, zero and negatives
     * included.
     */
    @JsonProperty("count")
    final int count;
    /**
     * Public and mutable, and left out of the parcel, the Builder and the JSON annotations. A new
     * or unparcelled instance therefore starts at 0, while clone carries over its current value.
     */
    public int cachedIndex = 0;

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel(Parcel parcel) {
        // Must read the same single int that writeToParcel writes. Any field added later has to be
        // read here at the same position it is written there.
        this.count = parcel.readInt();
    }

    /**
     * The byte argument is ignored. It only gives CREATOR a constructor whose signature differs
     * from the private Parcel one.
     */
    FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel() {
        // Starts from a fresh Builder, so count takes whatever value an untouched Builder holds.
        this(new FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel$Builder());
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow field-by-field copy, cachedIndex included.
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow is declared to return RuntimeException only so that this line compiles as a
            // throw. The caught throwable itself propagates unchanged, without wrapping.
            throw rethrow(throwable);
        }
    }

    private FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, so every instance hands out the same map object.
        return FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // A per-class constant that does not depend on count.
        return 30;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The boolean returned by visit is ignored here because there are no children to descend
        // into.
        graphQLModelVisitor.visit(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is. At the call site T is inferred as RuntimeException, which is why clone needs no
        // throws clause.
        throw (T) thrown;
    }
}
