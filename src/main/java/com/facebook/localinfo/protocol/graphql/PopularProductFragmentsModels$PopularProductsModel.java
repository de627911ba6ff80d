/*
 * Root of the popular-products tree: it holds one optional page of popular products and exposes it
 * through the interface type. A visitor walk started here can reach the page, its edges, their
 * product nodes, and the products' sentence models. Each descent happens only when visit returns
 * true for the parent. Its Parcel form is just the nested page.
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

@JsonDeserialize(using = PopularProductFragmentsModels_PopularProductsModelDeserializer.class)
@JsonSerialize(using = PopularProductFragmentsModels_PopularProductsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PopularProductFragmentsModels$PopularProductsModel implements PopularProductFragmentsInterfaces$PopularProducts, Cloneable {
    public static final Parcelable.Creator<PopularProductFragmentsModels$PopularProductsModel> CREATOR = new PopularProductFragmentsModels$PopularProductsModel$1();
    /**
     * Public and mutable. Both real constructors set it to 0.
     */
    public int hashCache;
    /**
     * Bound to the JSON key "popular_at_products". It may be null when there is no page.
     */
    @JsonProperty("popular_at_products")
    @Nullable
    final PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel popularAtProducts;

    /**
     * Returns the stored page model through the interface type, or null if there is none.
     */
    @Override
    @Nullable
    public final PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts getPopularAtProducts() {
        return getPopularAtProductsModel();
    }

    // Package-visible entry point for the creator.
    PopularProductFragmentsModels$PopularProductsModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Starts from a fresh builder, so the page is whatever a new builder holds.
     */
    private PopularProductFragmentsModels$PopularProductsModel() {
        this(new PopularProductFragmentsModels$PopularProductsModel$Builder());
    }

    @Nullable
    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel getPopularAtProductsModel() {
        return this.popularAtProducts;
    }

    /**
     * Reads the single nested page with the page model's class loader. A null written by
     * writeToParcel reads back as null.
     */
    private PopularProductFragmentsModels$PopularProductsModel(Parcel parcel) {
        this.hashCache = 0;
        this.popularAtProducts = parcel.readParcelable(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes only the page, passing the caller's flags down so nested models receive them too.
        parcel.writeParcelable(this.popularAtProducts, flags);
    }

    /**
     * Shallow copy via Object.clone. The clone shares the same page object as the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PopularProductFragmentsModels$PopularProductsModel(PopularProductFragmentsModels$PopularProductsModel$Builder builder) {
        this.hashCache = 0;
        this.popularAtProducts = builder.popularAtProducts;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PopularProductFragmentsModels_PopularProductsModelDeserializer.FIELD_MAP;
    }

    /**
     * A fixed code that does not depend on the instance.
     */
    public final int getGraphQLType() {
        return 620;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The && short-circuits, so the page is visited only after visit returns true for this
        // node and only when the page is non-null.
        if (graphQLModelVisitor.visit(this) && this.popularAtProducts != null) {
            this.popularAtProducts.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op at run time, so the original Throwable is thrown
        // without wrapping.
        throw (T) thrown;
    }
}
