/*
 * Holds three optional values bound to the JSON keys __type__, popular_at_products and
 * page_product_lists, and serves three interfaces at once, among them the AllProducts contract
 * that AllProductsModel also serves. The product-lists connection is the same type
 * AllProductsModel holds, so both types lead into the same edge and node chain. writeToParcel and
 * the Parcel constructor handle the three fields in one fixed order. accept visits the
 * popular-products model before the product lists.
 */
package com.facebook.localinfo.protocol.graphql;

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

@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_PopularProductListDataModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$PopularProductListDataModel implements FetchPopularProductListGraphQLInterfaces$AllProducts, FetchPopularProductListGraphQLInterfaces$PopularProductListData, PopularProductFragmentsInterfaces$PopularProducts, Cloneable {
  /**
   * createFromParcel forwards to the private Parcel constructor. newArray returns an array whose
   * slots are all null.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PopularProductListDataModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$PopularProductListDataModel>() {
    @Override
    public FetchPopularProductListGraphQLModels$PopularProductListDataModel createFromParcel(
        Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$PopularProductListDataModel(parcel);
    }

    @Override
    public FetchPopularProductListGraphQLModels$PopularProductListDataModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$PopularProductListDataModel[size];
    }
  };

  /**
   * Inside writeToParcel, the parameter with the same name shadows this field.
   */
  public int flags = 0;
  /**
   * Parceled first and read back first. accept does not pass it to the visitor.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("popular_at_products")
  @Nullable
  final PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel popularAtProducts;
  @JsonProperty("page_product_lists")
  @Nullable
  final FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel pageProductLists;

  @Override
  @Nullable
  public final FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists pageProductLists() { return getPageProductLists(); }
  @Override
  @Nullable
  public final PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts popularAtProducts() { return getPopularAtProducts(); }

  /**
   * Copies all three values from the Builder as they are, nulls included.
   */
  private FetchPopularProductListGraphQLModels$PopularProductListDataModel(FetchPopularProductListGraphQLModels$PopularProductListDataModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.popularAtProducts = builder.popularAtProducts;
    this.pageProductLists = builder.pageProductLists;
  }

  private FetchPopularProductListGraphQLModels$PopularProductListDataModel() {
    // Runs the Builder constructor, so each field takes what a fresh Builder holds.
    this(new FetchPopularProductListGraphQLModels$PopularProductListDataModel$Builder());
  }

  @Nullable
  public PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel getPopularAtProducts() {
    return this.popularAtProducts;
  }

  @Nullable
  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel getPageProductLists() {
    return this.pageProductLists;
  }

  @Override
  public final int describeContents() { return 0; }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The order is type, popular products, product lists. The Parcel constructor reads in this
    // same order, and reordering either side would hand values to the wrong fields.
    dest.writeParcelable(graphqlObjectType, flags);
    dest.writeParcelable(popularAtProducts, flags);
    dest.writeParcelable(pageProductLists, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares all three referenced objects with the original.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private FetchPopularProductListGraphQLModels$PopularProductListDataModel(Parcel parcel) {
    // Each read passes the class loader of the type it expects, so readParcelable can find that
    // type's creator. A null marker reads back as null.
    this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.popularAtProducts = parcel.readParcelable(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel.class.getClassLoader());
    this.pageProductLists = parcel.readParcelable(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel.class.getClassLoader());
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns the deserializer's static map, shared by every instance.
    return FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 602;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // When visit returns true, the popular-products model is visited before the product lists, and
    // each is skipped if null. When it returns false, neither is visited.
    if (visitor.visit(this)) {
      if (this.popularAtProducts != null) {
        this.popularAtProducts.accept(visitor);
      }
      if (this.pageProductLists != null) {
        this.pageProductLists.accept(visitor);
      }
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the throwable is rethrown unchanged even when it is a checked
    // exception.
    throw (T) thrown;
  }
}
