/*
 * Holds one optional page-product-lists connection bound to the JSON key page_product_lists. It
 * carries that connection through parcels as a nested Parcelable and forwards visitor traversal to
 * it when the visitor accepts this object. pageProductLists() exposes the connection through its
 * interface type.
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
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_AllProductsModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_AllProductsModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$AllProductsModel implements FetchPopularProductListGraphQLInterfaces$AllProducts, Cloneable {

  /**
   * createFromParcel delegates to the private Parcel constructor. newArray returns an array of the
   * given size with every slot null.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel>() {
    public FetchPopularProductListGraphQLModels$AllProductsModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$AllProductsModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel[size];
    }
  };

  /**
   * Inside writeToParcel, the parameter of the same name hides this field.
   */
  public int flags = 0;
  @JsonProperty("page_product_lists")
  @Nullable
  final FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel pageProductLists;

  @Override
  @Nullable
  public final FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists pageProductLists() {
    // Returns the concrete connection from the private getter, typed as the PageProductLists
    // interface.
    return getPageProductLists();
  }

  private FetchPopularProductListGraphQLModels$AllProductsModel() {
    // Uses the Builder constructor, so the field holds whatever a new Builder leaves in
    // pageProductLists.
    this(new FetchPopularProductListGraphQLModels$AllProductsModel$Builder());
  }

  @Nullable
  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel getPageProductLists() {
    return this.pageProductLists;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    // The connection is the single value in the parcel. It must stay in step with the one
    // readParcelable call in the Parcel constructor. A null is written as a null marker.
    p.writeParcelable(pageProductLists, flags);
  }

  @Override
  public final Object clone() {
    try {
      // The clone shares the same connection object, because Object.clone copies references.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Parcelable implementation
  private FetchPopularProductListGraphQLModels$AllProductsModel(Parcel p) {
    // The connection's class loader lets readParcelable locate its creator, which in turn reads
    // the edge list.
    this.pageProductLists = p.readParcelable(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel.class.getClassLoader());
  }

  private FetchPopularProductListGraphQLModels$AllProductsModel(FetchPopularProductListGraphQLModels$AllProductsModel$Builder b) {
    this.pageProductLists = b.pageProductLists;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // All instances return the one static map held by the deserializer.
    return FetchPopularProductListGraphQLModels_AllProductsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 620;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // Descends only when visit returns true and the connection is non-null. The connection then
    // walks its own edges.
    if (modelVisitor.visit(this) && getPageProductLists() != null) {
      getPageProductLists().accept(modelVisitor);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure removes the cast at runtime, so even a checked throwable is rethrown as is.
    throw (T) thrown;
  }
}
