/*
 * Carries the paging state for a product list: an optional end cursor string and a has-next-page
 * flag. It is a leaf in the visitor walk. Its Parcel form is the cursor string followed by one
 * byte for the flag, and the Parcel constructor reads them back in that order.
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

@JsonDeserialize(using = PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel implements PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$PageInfo, Cloneable {
    public static final Parcelable.Creator<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel> CREATOR = new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel$1();

    /**
     * Bound to the JSON key "end_cursor". It may be null.
     */
    @JsonProperty("end_cursor")
    @Nullable
    final String endCursor;
    /**
     * Public and mutable. Both real constructors set it to 0.
     */
    public int hashCache;
    /**
     * Primitive flag bound to "has_next_page". It cannot be null.
     */
    @JsonProperty("has_next_page")
    final boolean hasNextPage;

    // Package-visible entry point for the creator.
    PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Creates an instance from a new builder, so both fields take the builder's starting values.
     */
    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel() {
        this(new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel$Builder());
    }

    /**
     * The cursor is read before the flag, mirroring writeToParcel. Swapping either side would
     * misread both fields.
     */
    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel(Parcel parcel) {
        this.hashCache = 0;
        this.endCursor = parcel.readString();
        // Only the byte value 1 becomes true. A 0, or any other value, becomes false.
        this.hasNextPage = parcel.readByte() == 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.endCursor);
        // For example, true is written as 1 and read back as true, while false is written as 0 and
        // read back as false.
        parcel.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
    }

    /**
     * Shallow copy through Object.clone. The fields are a String and a boolean, so the copy shares
     * no object that can change.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel$Builder builder) {
        this.hashCache = 0;
        this.endCursor = builder.endCursor;
        this.hasNextPage = builder.hasNextPage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_PageInfoModelDeserializer.FIELD_MAP;
    }

    /**
     * A fixed code that does not depend on the instance.
     */
    public final int getGraphQLType() {
        return 628;
    }

    /**
     * There are no children, so the result of visit is not used.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast disappears at run time, so the original Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
