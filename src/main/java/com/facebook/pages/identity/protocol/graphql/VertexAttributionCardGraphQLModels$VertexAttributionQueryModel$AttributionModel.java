/*
 * Pairs a nullable attribution source enum with a nullable nested model holding text and ranges,
 * and converts them between JSON, an Android Parcel and a Builder. The source enters the Parcel
 * through Java serialization, while the nested model enters as a Parcelable. Each side must
 * therefore use the matching read and write call, in the same order. Visiting descends into the
 * nested model only when the visitor accepts this one.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLAttributionSource;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelDeserializer.class)
@JsonSerialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel implements VertexAttributionCardGraphQLInterfaces$VertexAttributionQuery$Attribution, Cloneable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array with
     * every slot null.
     */
    public static final Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel> CREATOR = new Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel>() {
        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel createFromParcel(Parcel parcel) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel(parcel, (byte) 0);
        }

        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel[] newArray(int size) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel[size];
        }
    };
    public int cachedHashCode = 0;
    @JsonProperty("attribution")
    @Nullable
    final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel attribution;
    /**
     * Written with writeSerializable and read back with readSerializable, not as a Parcelable like
     * the object type in the sibling models.
     */
    @JsonProperty("source")
    @Nullable
    final GraphQLAttributionSource source;

    /**
     * The ignored byte only distinguishes this constructor from the private Parcel one; CREATOR
     * passes 0.
     */
    VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so source and attribution take that Builder's defaults.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel() {
        this(new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$Builder());
    }

    /**
     * Returns the deserializer's static map, which every instance shares.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelDeserializer.graphQLFieldNameToJsonFieldMap;
    }

    /**
     * Reads source before attribution, as writeToParcel writes them. readSerializable returns a
     * plain Serializable, hence the cast, which throws ClassCastException if something else sits
     * at that position.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel(Parcel parcel) {
        this.source = (GraphQLAttributionSource) parcel.readSerializable();
        this.attribution = parcel.readParcelable(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Source first, nested model second; the Parcel constructor depends on this order.
        parcel.writeSerializable(this.source);
        parcel.writeParcelable(this.attribution, flags);
    }

    /**
     * Copies both references from the Builder; the nested model object is shared with the Builder,
     * not copied.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$Builder builder) {
        this.source = builder.source;
        this.attribution = builder.attribution;
    }

    /**
     * A constant id returned by every instance, distinct from the ids of the other models.
     */
    public final int getGraphQLType() {
        return 62;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Calls visit(this) first and descends only on true with a non-null attribution; the
        // nested model then passes the visitor on to its ranges.
        if (graphQLModelVisitor.visit(this) && this.attribution != null) {
            this.attribution.accept(graphQLModelVisitor);
        }
    }

    @Override
    public final Object clone() {
        // The shallow copy shares the nested model and the source constant with the original.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Thanks to erasure the cast is not checked at runtime, so the throwable is rethrown as it
        // is.
        throw (T) thrown;
    }
}
