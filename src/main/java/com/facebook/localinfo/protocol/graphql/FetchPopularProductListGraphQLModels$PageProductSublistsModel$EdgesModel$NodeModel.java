/*
 * Holds one sublist: an optional name and an optional connection of product edges, bound to the
 * JSON keys name and page_product_list_products. It is built from a Builder or a Parcel, or copied
 * through clone. The Parcel constructor reads the name first and then the product connection,
 * mirroring writeToParcel. accept reaches the product connection only after the visitor accepts
 * this node.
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

@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node, Cloneable {

  /**
   * Rebuilds a sublist node from a parcel through the private Parcel constructor. newArray returns
   * an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel>() {
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel[size];
    }
  };

  /**
   * Hidden inside writeToParcel by that method's flags parameter.
   */
  public int flags = 0;
  @JsonProperty("name")
  @Nullable
  final String name;
  @JsonProperty("page_product_list_products")
  @Nullable
  final FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel pageProductListProducts;

  @Override
  @Nullable
  public final FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts pageProductListProducts() {
    // Returns the concrete connection from the private getter, typed as the
    // PageProductListProducts interface.
    return getPageProductListProducts();
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel() {
    // Goes through the Builder constructor, so both fields take the values a new Builder holds.
    this(new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$Builder());
  }

  @Override
  @Nullable
  public final String name() {
    return this.name;
  }

  @Nullable
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel getPageProductListProducts() {
    return this.pageProductListProducts;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    p.writeString(name);
    // Must stay second, after the name, to line up with the read order of the Parcel constructor.
    // A null connection round-trips as null.
    p.writeParcelable(pageProductListProducts, flags);
  }

  @Override
  public final Object clone() {
    try {
      // The copy shares the same name string and product connection with the original.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Parcelable implementation
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel(Parcel p) {
    this.name = p.readString();
    // The product connection's class loader lets readParcelable find its creator, which then reads
    // the edge list.
    this.pageProductListProducts = p.readParcelable(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel.class.getClassLoader());
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$Builder b) {
    this.name = b.name;
    this.pageProductListProducts = b.pageProductListProducts;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns the deserializer's static map, so every instance shares one map.
    return FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 641;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // Short-circuit evaluation skips both the null check and the descent when visit returns false.
    if (modelVisitor.visit(this) && getPageProductListProducts() != null) {
      getPageProductListProducts().accept(modelVisitor);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast a no-op at runtime, so the throwable is rethrown without being
    // wrapped.
    throw (T) thrown;
  }
}
