/*
 * Holds nine values taken from JSON keys: two nullable enums, two nullable strings, a boolean, two
 * ints and two longs. Instances come from a Builder, from a Parcel through CREATOR, or from the
 * Jackson deserializer named in the annotations. The Parcel form is positional, so writeToParcel
 * and the Parcel constructor must list the fields in the same order. It has no nested models, so a
 * visitor stops here.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLAdproLimitResetPeriod;
import com.facebook.graphql.enums.GraphQLBoostedActionStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel implements FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$BoostedPageLikePromotionInfo, Cloneable {
    /**
     * Both CREATOR methods only construct: createFromParcel reads one model, and newArray returns
     * an empty, null-filled array.
     */
    public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel>() {
        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel createFromParcel(Parcel parcel) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel(parcel, (byte) 0);
        }

        @Override
        public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel[] newArray(int size) {
            return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel[size];
        }
    };
    /**
     * boostingStatus and resetPeriod travel through the Parcel with writeSerializable, so a null
     * enum is written and read back as null.
     */
    @JsonProperty("boosting_status")
    @Nullable
    final GraphQLBoostedActionStatus boostingStatus;
    /**
     * budget and spent are kept as the strings supplied, and this class never parses them as
     * numbers.
     */
    @JsonProperty("budget")
    @Nullable
    final String budget;
    @JsonProperty("has_editable_promotion")
    final boolean hasEditablePromotion;
    @JsonProperty("kpi")
    final int kpi;
    /**
     * Starts at 0 in both constructors and is left out of the Parcel, so it never survives a
     * parcel round trip.
     */
    public int cachedHash;
    @JsonProperty("reach")
    final int reach;
    @JsonProperty("reset_period")
    @Nullable
    final GraphQLAdproLimitResetPeriod resetPeriod;
    @JsonProperty("spent")
    @Nullable
    final String spent;
    /**
     * startTime and stopTime are stored as given; nothing in this class checks that stop comes
     * after start.
     */
    @JsonProperty("start_time")
    final long startTime;
    @JsonProperty("stop_time")
    final long stopTime;

    /**
     * The byte parameter is ignored; this constructor just hands the Parcel to the private
     * constructor.
     */
    FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Uses a new Builder, so every field takes that Builder's default.
     */
    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel() {
        this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel$Builder());
    }

    /**
     * Returns a per-class constant unrelated to the field values.
     */
    public int getGraphQLType() {
        return 75;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The layout is the boolean as one byte, then boostingStatus, budget, resetPeriod, spent,
        // kpi, reach, startTime and stopTime. If kpi and reach were swapped on one side only, a
        // model with kpi 5 and reach 900 would come back with kpi 900 and reach 5, with no error
        // raised.
        parcel.writeByte((byte) (this.hasEditablePromotion ? 1 : 0));
        parcel.writeSerializable(this.boostingStatus);
        parcel.writeString(this.budget);
        parcel.writeSerializable(this.resetPeriod);
        parcel.writeString(this.spent);
        parcel.writeInt(this.kpi);
        parcel.writeInt(this.reach);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.stopTime);
    }

    @Override
    public Object clone() {
        try {
            // super.clone() returns a shallow copy; the strings and enum values it shares are
            // immutable.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel$Builder builder) {
        // The Builder's values are copied in the same order as the Parcel layout, which keeps the
        // two constructors easy to compare.
        this.cachedHash = 0;
        this.hasEditablePromotion = builder.hasEditablePromotion;
        this.boostingStatus = builder.boostingStatus;
        this.budget = builder.budget;
        this.resetPeriod = builder.resetPeriod;
        this.spent = builder.spent;
        this.kpi = builder.kpi;
        this.reach = builder.reach;
        this.startTime = builder.startTime;
        this.stopTime = builder.stopTime;
    }

    private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel(Parcel parcel) {
        this.cachedHash = 0;
        // Only the byte 1 reads as true, matching the 1 or 0 that writeToParcel writes.
        this.hasEditablePromotion = parcel.readByte() == (byte) 1;
        // If this slot held some other serializable type because the write and read orders
        // differed, the cast would throw ClassCastException.
        this.boostingStatus = (GraphQLBoostedActionStatus) parcel.readSerializable();
        this.budget = parcel.readString();
        this.resetPeriod = (GraphQLAdproLimitResetPeriod) parcel.readSerializable();
        this.spent = parcel.readString();
        this.kpi = parcel.readInt();
        this.reach = parcel.readInt();
        this.startTime = parcel.readLong();
        this.stopTime = parcel.readLong();
    }

    @Nonnull
    public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's result is ignored because there are no child models beneath this one.
        graphQLModelVisitor.visit(this);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parceled values.
        return 0;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
