/*
 * Holds two ints, weeklyNewLikes and weeklyPostReach, bound to the JSON keys of the same spelling.
 * A model is built from a Builder, read from a Parcel through CREATOR, or handled by the Jackson
 * serializer and deserializer named in the annotations. The two ints are parceled in a fixed order
 * that the Parcel constructor repeats, and the model is a leaf for visitors.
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

@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel implements FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$PageInsightsSummary, Cloneable {
    /**
     * createFromParcel reads one model via the package-private constructor; newArray gives back an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel>() {
        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel createFromParcel(Parcel parcel) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel[] newArray(int size) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel[size];
        }
    };
    /**
     * Both counts are plain ints, so a missing value takes whatever default the Builder or
     * deserializer supplies, and no null is possible.
     */
    @JsonProperty("weekly_new_likes")
    final int weeklyNewLikes;
    @JsonProperty("weekly_post_reach")
    final int weeklyPostReach;
    /**
     * Reset to 0 by each constructor and not parceled, so a round trip through CREATOR always
     * leaves it at 0.
     */
    public int cachedHash;

    /**
     * The ignored byte just separates this signature from the private Parcel constructor it calls.
     */
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * A fresh Builder supplies both counts, so they take its defaults.
     */
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel() {
        this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel$Builder());
    }

    /**
     * Fixed per-class constant, independent of the two counts.
     */
    public int getGraphQLType() {
        return 632;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // weeklyNewLikes is written first and weeklyPostReach second. A model holding 12 and 340
        // reads back as 12 and 340, but reversing the order on one side only would silently give
        // 340 and 12, because both slots are ints.
        parcel.writeInt(this.weeklyNewLikes);
        parcel.writeInt(this.weeklyPostReach);
    }

    @Override
    public Object clone() {
        try {
            // The class is Cloneable, so this returns a field-by-field copy that carries over
            // cachedHash.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel$Builder builder) {
        this.cachedHash = 0;
        this.weeklyNewLikes = builder.weeklyNewLikes;
        this.weeklyPostReach = builder.weeklyPostReach;
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel(Parcel parcel) {
        // The reads mirror the write order in writeToParcel exactly.
        this.cachedHash = 0;
        this.weeklyNewLikes = parcel.readInt();
        this.weeklyPostReach = parcel.readInt();
    }

    @Nonnull
    public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no nested models, so the visitor's boolean result is not used.
        graphQLModelVisitor.visit(this);
    }

    @Override
    public int describeContents() {
        // Nothing parceled here is a file descriptor, so the bitmask is zero.
        return 0;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
