/*
 * Groups a list of product edges with paging info to form one page of results. The builder
 * constructor and getEdges each turn a missing list into an empty immutable list. accept also
 * checks the field for null before looping. A visit reaches this node, then every edge in list
 * order, then the paging info. The Parcel form is the edge list followed by the paging info, and
 * the Parcel constructor reads them in that same order.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelDeserializer.class)
@JsonSerialize(using = PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel implements PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts, Cloneable {
    public static final Parcelable.Creator<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel> CREATOR = new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$1();
    /**
     * Public and mutable. Both real constructors set it to 0.
     */
    public int hashCache;
    /**
     * Bound to the JSON key "edges". The field itself is nullable, although getEdges never returns
     * null.
     */
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel> edges;
    /**
     * Bound to the JSON key "page_info". It may be null, and accept skips it when it is.
     */
    @JsonProperty("page_info")
    @Nullable
    final PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel pageInfo;

    // Package-visible entry point for the creator.
    PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel() {
        this(new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$Builder());
    }

    /**
     * For example, a null field gives an empty list of size 0, while a stored list is returned as
     * the same instance.
     */
    @Override
    @Nonnull
    public final ImmutableList<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel> getEdges() {
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    /**
     * Reads the edge list, then the paging info, mirroring writeToParcel.
     */
    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel(Parcel parcel) {
        this.hashCache = 0;
        // Each edge is recreated with the edge model's class loader. The resulting list is then
        // handed to ImmutableListHelper to produce the immutable field.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel.class.getClassLoader()));
        this.pageInfo = parcel.readParcelable(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeList writes the list length and then each edge as a Parcelable value.
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.pageInfo, flags);
    }

    /**
     * Shallow copy. The clone shares the same edge list and paging object as the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$Builder builder) {
        this.hashCache = 0;
        // A null builder list becomes an empty immutable list, so models built this way never hold
        // a null edges field.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelDeserializer.FIELD_MAP;
    }

    /**
     * Constant type code for this page model.
     */
    public final int getGraphQLType() {
        return 635;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visit returns true for this node.
        if (graphQLModelVisitor.visit(this)) {
            if (this.edges != null) {
                // Edges are visited in list order. An empty list visits nothing.
                for (GraphQLVisitableModel edge : this.edges) {
                    edge.accept(graphQLModelVisitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the caught Throwable propagates as is.
        throw (T) thrown;
    }
}
