/*
 * Describes one range as an int offset, an int length and a nullable entity model, and converts it
 * between JSON, an Android Parcel and a Builder. In the Parcel the two ints come first and the
 * entity follows as a nested Parcelable, so the entity's own fields are written inline in the same
 * Parcel. A visitor reaches the entity only when it accepts this range first.
 */
package com.facebook.pages.identity.protocol.graphql;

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

@JsonDeserialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModelDeserializer.class)
@JsonSerialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel implements VertexAttributionCardGraphQLInterfaces$VertexAttributionQuery$Attribution$AttributionAttribution$Ranges, Cloneable {
    /**
     * Rebuilds ranges from a Parcel through the Parcel constructor; newArray only allocates an
     * array with every slot null.
     */
    public static final Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel> CREATOR = new Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel>() {
        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel createFromParcel(Parcel parcel) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel(parcel, (byte) 0);
        }

        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel[] newArray(int size) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel[size];
        }
    };
    public int cachedHashCode = 0;
    @JsonProperty("entity")
    @Nullable
    final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel entity;
    /**
     * Unlike the object fields, length and offset are primitive ints and can never be null.
     */
    @JsonProperty("length")
    final int length;
    @JsonProperty("offset")
    final int offset;

    /**
     * The unused byte only separates this constructor's signature from the private Parcel one;
     * CREATOR passes 0.
     */
    VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so offset, length and entity take that Builder's defaults.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel() {
        this(new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$Builder());
    }

    /**
     * Returns the deserializer's static map, which every instance shares.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModelDeserializer.graphQLFieldNameToJsonFieldMap;
    }

    /**
     * Must mirror writeToParcel. For example, with offset 4, length 7 and entity E, the Parcel
     * holds 4, then 7, then E's type and url. Reading takes 4 into offset, 7 into length and then
     * rebuilds E.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel(Parcel parcel) {
        this.offset = parcel.readInt();
        this.length = parcel.readInt();
        // EntityModel's class loader lets readParcelable find that class's CREATOR; a null entity
        // written earlier comes back as null.
        this.entity = parcel.readParcelable(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Offset, then length, then entity; any change here must be made in the Parcel constructor
        // as well.
        parcel.writeInt(this.offset);
        parcel.writeInt(this.length);
        parcel.writeParcelable(this.entity, flags);
    }

    /**
     * Copies the Builder's values unchanged; the entity reference is shared with the Builder, not
     * copied.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$Builder builder) {
        this.offset = builder.offset;
        this.length = builder.length;
        this.entity = builder.entity;
    }

    public final int getGraphQLType() {
        // A constant id returned by every instance, distinct from the ids of the neighbouring
        // models.
        return 220;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visit(this) runs first. The visitor descends into the entity only if that call returns
        // true and the entity is non-null, so returning false skips the entity.
        if (graphQLModelVisitor.visit(this) && this.entity != null) {
            this.entity.accept(graphQLModelVisitor);
        }
    }

    @Override
    public final Object clone() {
        // The shallow copy shares the same entity object with the original; the two int fields are
        // copied by value.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast at runtime, so the throwable escapes as it is without a throws
        // clause.
        throw (T) thrown;
    }
}
