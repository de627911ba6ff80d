/*
 * Wraps a single optional product-list node under the JSON key node. It crosses parcels as one
 * nested Parcelable and passes a visitor walk down to the node only when the visitor accepts this
 * edge. The field keeps the concrete node model, while node() exposes it through the interface
 * type.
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
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel implements FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges, Cloneable {

  /**
   * createFromParcel hands the parcel to the private Parcel constructor. newArray returns an array
   * of the requested size with every slot null.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel>() {
    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel[size];
    }
  };

  /**
   * Not the same variable as the flags argument of writeToParcel; that parameter hides this field
   * inside the method.
   */
  public int flags = 0;
  @JsonProperty("node")
  @Nullable
  final FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel node;

  @Override
  @Nullable
  public final FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges$Node node() {
    // Goes through the private getter, which returns the concrete NodeModel, and returns it typed
    // as the node interface.
    return getNode();
  }

  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel() {
    // Delegates to the Builder constructor, so node is whatever a new Builder carries.
    this(new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$Builder());
  }

  @Nullable
  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel getNode() {
    return this.node;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    // The node is the only value written. The Parcel constructor reads exactly one parcelable
    // back, so any added field must be written and read in the same position on both sides.
    p.writeParcelable(node, flags);
  }

  @Override
  public final Object clone() {
    try {
      // The copy is shallow: it points at the same node object as the source.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Parcelable implementation
  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel(Parcel p) {
    // The NodeModel class loader lets readParcelable resolve the node's creator. A null written by
    // writeParcelable comes back as null.
    this.node = p.readParcelable(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$Builder b) {
    this.node = b.node;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Hands out the deserializer's static field-name map, which is shared across all instances.
    return FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 647;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // The node is reached only when visit returns true and the node is present. Otherwise the walk
    // stops at this edge.
    if (modelVisitor.visit(this) && getNode() != null) {
      getNode().accept(modelVisitor);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure, the cast performs no check and the original throwable propagates,
    // including checked ones. The method never returns normally.
    throw (T) thrown;
  }
}
