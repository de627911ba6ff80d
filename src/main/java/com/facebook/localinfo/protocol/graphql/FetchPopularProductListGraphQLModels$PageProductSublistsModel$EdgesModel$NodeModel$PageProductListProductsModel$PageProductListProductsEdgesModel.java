/*
 * Holds a single optional product model under the JSON key node. The model's type comes from the
 * PopularProductFragmentsModels family, yet it is stored, parceled and visited the same way as the
 * other nested nodes. node() returns the model through the PageProduct interface type. Any
 * traversal below this edge continues only inside the product model's own accept.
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
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModel_PageProductListProductsEdgesModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModel_PageProductListProductsEdgesModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges, Cloneable {
  /**
   * Android calls createFromParcel, which forwards to the private Parcel constructor, to rebuild
   * an edge. newArray allocates an array of nulls of the requested length.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel>() {
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel[size];
    }
  };

  /**
   * Distinct from the flags parameter of writeToParcel, which masks this field inside that method.
   */
  public int flags = 0;
  @JsonProperty("node")
  @Nullable
  final PopularProductFragmentsModels$PageProductModel node;

  @Override
  @Nullable
  public final PopularProductFragmentsInterfaces$PageProduct node() {
    // Uses the private getter, which is typed with the concrete PageProductModel, and returns the
    // result as the PageProduct interface.
    return getNode();
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel() {
    // Goes through the Builder constructor, so node takes whatever value a fresh Builder carries.
    this(new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel$Builder());
  }

  @Nullable
  private PopularProductFragmentsModels$PageProductModel getNode() {
    return this.node;
  }

  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
     // Writes only the product model. The Parcel constructor makes exactly one matching
     // readParcelable call, so both sides must change together. A null model is written as a null
     // marker.
     parcel.writeParcelable(node, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone copies the node reference only, so the clone and the original share one
      // product model.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  // Parcelable Implementation
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel(Parcel parcel) {
    // The PageProductModel class loader is needed here because that model belongs to another
    // family of classes. readParcelable uses it to find the model's creator. A null marker reads
    // back as null.
    this.node = parcel.readParcelable(PopularProductFragmentsModels$PageProductModel.class.getClassLoader());
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel$Builder builder) {
    this.node = builder.node;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns the deserializer's static field map, the same object for every edge instance.
    return FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModel_PageProductListProductsEdgesModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }
  public final int getGraphQLType() {
    return 643;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // Visits the product model only after visit accepts this edge and the model is present. A
    // false result ends the walk at this edge.
    if (modelVisitor.visit(this) && getNode() != null) {
      getNode().accept(modelVisitor);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so no ClassCastException can occur and the caught
    // throwable propagates unchanged.
    throw (T) thrown;
  }
}
