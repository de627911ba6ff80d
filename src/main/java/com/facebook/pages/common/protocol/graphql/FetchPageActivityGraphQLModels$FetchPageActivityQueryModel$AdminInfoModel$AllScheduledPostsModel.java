/*
 * Holds one int, count, mapped from the JSON key "count". It is built from a Builder, read from a
 * Parcel via CREATOR, or handled by the Jackson serializer and deserializer named in the
 * annotations. Its Parcel form is exactly one int, and it sits at the bottom of the visitor walk,
 * since it contains no nested models.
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

@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel implements FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllScheduledPosts, Cloneable {
    /**
     * createFromParcel goes through the package-private constructor; newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel>() {
        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel createFromParcel(Parcel parcel) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel[] newArray(int size) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel[size];
        }
    };
    @JsonProperty("count")
    final int count;
    /**
     * Reset to 0 by every constructor and never parceled, so parceling a model and reading it back
     * always yields cachedHash 0.
     */
    public int cachedHash;

    /**
     * The extra byte is unused and exists only so this signature differs from the private Parcel
     * constructor it calls.
     */
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds the model from a brand-new Builder, so count ends up with that Builder's default
     * value.
     */
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel() {
        this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel$Builder());
    }

    /**
     * Constant return value, the same for every instance of this class and different from the
     * sibling models' constants.
     */
    public int getGraphQLType() {
        return 34;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads back exactly one int, so writing anything more here without
        // reading it there would leave the reader misaligned.
        parcel.writeInt(this.count);
    }

    @Override
    public Object clone() {
        try {
            // Cloneable is implemented, so super.clone() succeeds and copies both count and
            // cachedHash as they stand.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel$Builder builder) {
        this.cachedHash = 0;
        this.count = builder.count;
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel(Parcel parcel) {
        this.cachedHash = 0;
        this.count = parcel.readInt();
    }

    @Nonnull
    public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // This model has no children, so the visitor's return value is not consulted.
        graphQLModelVisitor.visit(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is zero.
        return 0;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
