/*
 * Wraps one optional product node as an edge in a paged list. It supports building, Parcel
 * transfer, cloning, and visiting. The node is stored as the concrete product model and exposed
 * through the interface type. accept descends into the node only when the visitor accepts the edge
 * itself.
 */
package com.facebook.localinfo.protocol.graphql;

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

@JsonDeserialize(using = PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel implements PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges, Cloneable {
    public static final Parcelable.Creator<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel> CREATOR = new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel$1();
    /**
     * Public and mutable. Both real constructors set it to 0.
     */
    public int hashCache;
    /**
     * Bound to the JSON key "node". It may be null when an edge carries no product.
     */
    @JsonProperty("node")
    @Nullable
    final PopularProductFragmentsModels$PageProductModel node;

    /**
     * Returns the stored product model typed as the interface, or null if there is none.
     */
    @Override
    @Nullable
    public final PopularProductFragmentsInterfaces$PageProduct getNode() {
        return getNodeModel();
    }

    // Package-visible entry point for the creator.
    PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Builds from a fresh builder, so node is whatever a new builder starts with.
     */
    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel() {
        this(new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel$Builder());
    }

    @Nullable
    private PopularProductFragmentsModels$PageProductModel getNodeModel() {
        return this.node;
    }

    /**
     * Reads the single nested product written by writeToParcel, using the product model's class
     * loader. A written null comes back as null.
     */
    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel(Parcel parcel) {
        this.hashCache = 0;
        this.node = parcel.readParcelable(PopularProductFragmentsModels$PageProductModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes only the node, passing the caller's flags down to the product model.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.node, flags);
    }

    /**
     * Shallow copy via Object.clone. The clone shares the same product object as the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel$Builder builder) {
        this.hashCache = 0;
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelDeserializer.FIELD_MAP;
    }

    /**
     * Constant type code for this edge model.
     */
    public final int getGraphQLType() {
        return 636;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The && short-circuits, so the node is visited only when visit returns true for the edge
        // and the node is non-null.
        if (graphQLModelVisitor.visit(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the caught Throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
