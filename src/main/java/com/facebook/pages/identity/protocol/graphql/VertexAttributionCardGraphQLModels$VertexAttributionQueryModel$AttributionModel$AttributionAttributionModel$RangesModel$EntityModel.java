/*
 * Holds an immutable pair, a nullable object type and a nullable url string, which range models
 * nest as their entity. It converts between JSON (through the serializer and deserializer classes
 * named in the annotations), an Android Parcel and a Builder. writeToParcel and the Parcel
 * constructor must keep the same field order. Holding no child models, it ends any visitor walk
 * that reaches it.
 */
package com.facebook.pages.identity.protocol.graphql;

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

@JsonDeserialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModel_EntityModelDeserializer.class)
@JsonSerialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModel_EntityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel implements VertexAttributionCardGraphQLInterfaces$VertexAttributionQuery$Attribution$AttributionAttribution$Ranges$Entity, Cloneable {
    /**
     * Lets the Android framework rebuild instances. createFromParcel reads fields back in the
     * order writeToParcel wrote them, and newArray only allocates an array of the requested size
     * with every slot null.
     */
    public static final Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel> CREATOR = new Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel>() {
        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel createFromParcel(Parcel parcel) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel(parcel, (byte) 0);
        }

        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel[] newArray(int size) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel[size];
        }
    };
    public int cachedHashCode = 0;
    /**
     * Taken from the "__type__" JSON key and may be null; a null written with writeParcelable
     * comes back as null from readParcelable.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("url")
    @Nullable
    final String url;

    /**
     * The byte parameter is never read; it only gives this constructor a signature distinct from
     * the private Parcel constructor so that CREATOR can call it, and CREATOR always passes 0.
     */
    VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so both fields take whatever defaults that Builder holds.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel() {
        this(new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel$Builder());
    }

    /**
     * Returns the deserializer's static map, which every instance shares, not a copy per object.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModel_EntityModelDeserializer.graphQLFieldNameToJsonFieldMap;
    }

    /**
     * Reads in the order writeToParcel writes: type first, then url. Swapping either side would
     * hand the type's bytes to readString and corrupt both fields.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel(Parcel parcel) {
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.url = parcel.readString();
    }

    /**
     * Zero tells the Parcelable contract that no file descriptors or other special objects are
     * written.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.url);
    }

    /**
     * Copies the Builder's two references as they are, nulls included; reassigning the Builder's
     * fields afterwards does not touch these final fields.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.url = builder.url;
    }

    /**
     * A constant id returned by every instance of this class; each sibling model returns its own
     * constant.
     */
    public final int getGraphQLType() {
        return 219;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's return value is not used here because there are no child models to descend
        // into.
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final Object clone() {
        // Object.clone makes a shallow copy that shares the same type and url objects. Because the
        // class implements Cloneable, super.clone is not expected to throw; any throwable is still
        // passed on unchecked.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, propagates
        // unchanged. The declared RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
