/*
 * Holds the list of product-list edges under the JSON key edges. edges() never returns null,
 * because it substitutes an empty list when the field is null. Parcels carry the list through
 * writeList and readArrayList. accept walks the edges in list order after the visitor accepts the
 * connection itself.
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
 * Connection holding the list of product-list edges. Instances built from a Builder never hold a
 * null list; instances read from a parcel take whatever ImmutableListHelper.toImmutableList returns.
 */
@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel implements FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists, Cloneable {

  /**
   * Android rebuilds the connection through createFromParcel, which calls the private Parcel
   * constructor. newArray only allocates the array, with null slots.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel>() {
    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel[size];
    }
  };

  /**
   * The flags parameter of writeToParcel shadows this field, so code in that method that names
   * flags refers to the parameter.
   */
  public int flags = 0;
  @JsonProperty("edges")
  @Nullable
  final ImmutableList<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel> edges;

  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel() {
    // Runs the Builder constructor, so even a Builder with no edges set leaves this instance
    // holding an empty list.
    this(new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$Builder());
  }

  @Override
  @Nonnull
  public final ImmutableList<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel> edges() {
    // ImmutableList.of() with no arguments is an empty immutable list. A null field therefore
    // reads as zero edges, and callers can iterate without checking.
    return this.edges == null ? ImmutableList.<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel>of() : this.edges;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    // writeList writes the size and then each element through writeValue. A null list is written
    // as size -1, which readArrayList turns back into null before the helper receives it.
    p.writeList(edges);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same immutable edge list, and that list cannot be
      // changed through either object.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Parcelable implementation
  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel(Parcel p) {
    // Edges are read with the EdgesModel class loader, and the result is wrapped by
    // ImmutableListHelper.toImmutableList.
    this.edges = ImmutableListHelper.toImmutableList(p.readArrayList(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel.class.getClassLoader()));
  }

  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$Builder b) {
    // Example: a Builder whose edges is null produces a field holding an empty list, so accept's
    // loop runs zero times and edges() returns that same empty list.
    if (b.edges == null) {
      this.edges = ImmutableList.<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel>of();
    } else {
      this.edges = b.edges;
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns the same static map object that the deserializer holds, not a copy per instance.
    return FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 646;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // This checks the field directly rather than calling edges(). Once visit returns true, each
    // edge is visited in list order. Example: with two edges, the visitor sees this connection,
    // then edge 0 and its subtree, then edge 1 and its subtree.
    if (modelVisitor.visit(this) && this.edges != null) {
      for (FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel edge : this.edges) {
        edge.accept(modelVisitor);
      }
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast is never checked, so the throwable leaves exactly as caught. The declared
    // return type lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
