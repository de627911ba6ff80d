/*
 * Holds one optional sublist node under the JSON key node. It round-trips through parcels as a
 * single nested Parcelable. A visitor passes through it to the node when the visitor accepts the
 * edge. node() exposes the stored NodeModel through the node interface.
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
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges, Cloneable {

  /**
   * createFromParcel calls the private Parcel constructor. newArray allocates an array whose slots
   * start as null.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel>() {
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel[size];
    }
  };

  /**
   * Inside writeToParcel, the flags parameter refers to the write flags, not this field.
   */
  public int flags = 0;
  @JsonProperty("node")
  @Nullable
  final FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel node;

  @Override
  @Nullable
  public final FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node node() {
    // Returns the concrete sublist NodeModel from the private getter, typed as the Edges Node
    // interface.
    return getNode();
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel() {
    // Routes through the Builder constructor, leaving node as a fresh Builder holds it.
    this(new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$Builder());
  }
  @Nullable
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel getNode() {
    return this.node;
  }
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
     // The sole value written, matched by the single readParcelable in the Parcel constructor. A
     // null node is written as a null marker.
     parcel.writeParcelable(node, flags);
  }

  @Override
  public final Object clone() {
    try {
      // The clone references the same node object as the original.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  // Parcelable Implementation
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel(Parcel parcel) {
    // Passing NodeModel's class loader lets readParcelable resolve the node's creator.
    this.node = parcel.readParcelable(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$Builder builder) {
    this.node = builder.node;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Hands out the deserializer's static map, the same object for all edges.
    return FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }
  public final int getGraphQLType() {
    return 645;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // The node is visited only when the visitor accepts this edge and the node exists.
    if (modelVisitor.visit(this) && getNode() != null) {
      getNode().accept(modelVisitor);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the throwable, checked or not, propagates as caught.
    throw (T) thrown;
  }
}
