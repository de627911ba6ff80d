/*
 * Holds the product edges of one sublist under the JSON key edges. edges() returns an empty list
 * in place of null, so callers never see null through the interface. Parcels move the list with
 * writeList on the way out and readArrayList on the way in. accept visits this connection first
 * and then, if the visitor agrees, each product edge in list order.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Connection holding the product edges of one sublist. The Builder path stores an empty list in
 * place of null, while the parcel path stores what ImmutableListHelper.toImmutableList gives.
 */
@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts, Cloneable {

  /**
   * createFromParcel forwards the parcel to the private Parcel constructor. newArray only
   * allocates the array, every slot null.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel>() {
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel[size];
    }
  };

  /**
   * Shadowed inside writeToParcel by that method's flags parameter.
   */
  public int flags = 0;
  @JsonProperty("edges")
  @Nullable
  final ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel> edges;

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel() {
    // Delegates to the Builder constructor. A fresh Builder with no edges therefore still yields
    // an empty list, not null.
    this(new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$Builder());
  }

  @Override
  @Nonnull
  public final ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel> edges() {
    // ImmutableList.of() with no arguments gives an empty immutable list. Example: a null field
    // makes edges().size() return 0 instead of throwing.
    return this.edges == null ? ImmutableList.<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel>of() : this.edges;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    // writeList records the element count and then writes each edge through writeValue, which also
    // stores the class name the reader needs. A null list is written as count -1, and
    // readArrayList returns null for it.
    p.writeList(edges);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow: the clone holds the same immutable list reference, and no edge is copied.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Parcelable implementation
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel(Parcel p) {
    // Reads with the product-edges class loader so each element resolves to its concrete model,
    // then wraps the result via ImmutableListHelper.toImmutableList.
    this.edges = ImmutableListHelper.toImmutableList(p.readArrayList(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel.class.getClassLoader()));
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$Builder b) {
    if (b.edges == null) {
      // Replacing null with an empty list here means every instance built from a Builder has a
      // non-null field, so the null check in accept always passes for such instances.
      this.edges = ImmutableList.<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel>of();
    } else {
      this.edges = b.edges;
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Every instance returns the deserializer's one static map.
    return FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 642;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // This checks the field directly, not edges(). Example: with edges [a, b] and a visitor that
    // accepts everything, the order is this connection, a, a's product, b, b's product. If the
    // visitor rejects this connection, none of them is visited.
    if (modelVisitor.visit(this) && this.edges != null) {
      for (FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel edge : this.edges) {
        edge.accept(modelVisitor);
      }
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast never fails at runtime. The checked or unchecked throwable leaves exactly as
    // it arrived.
    throw (T) thrown;
  }
}
