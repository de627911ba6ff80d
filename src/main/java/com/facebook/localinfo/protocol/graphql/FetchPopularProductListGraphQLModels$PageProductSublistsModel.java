/*
 * Holds the list of sublist edges under the JSON key edges. It is the type a product-list node
 * refers to for its sublists. edges() turns a null field into an empty list. Parcels carry the
 * list through writeList and readArrayList. accept visits the connection and then each edge in
 * order when the visitor accepts it.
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
 * Connection holding the sublist edges. Builder-made instances always hold a list, and parcel-made
 * ones take whatever ImmutableListHelper.toImmutableList returns.
 */
@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists, Cloneable {

  /**
   * Android rebuilds the connection through createFromParcel, which calls the private Parcel
   * constructor. newArray returns a null-filled array.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel>() {
    public FetchPopularProductListGraphQLModels$PageProductSublistsModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$PageProductSublistsModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$PageProductSublistsModel[size];
    }
  };

  /**
   * Not the same as the flags argument of writeToParcel, which hides this field there.
   */
  public int flags = 0;
  @JsonProperty("edges")
  @Nullable
  final ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> edges;

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel() {
    // Uses the Builder constructor, so an unset edge list still ends up as an empty list.
    this(new FetchPopularProductListGraphQLModels$PageProductSublistsModel$Builder());
  }

  @Override
  @Nonnull
  public final ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> edges() {
    // The no-argument ImmutableList.of() is empty, so a null field reads as zero sublists.
    return this.edges == null ? ImmutableList.<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel>of() : this.edges;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    // writeList writes the count and then each edge through writeValue. A null list becomes count
    // -1, and readArrayList returns null for it.
    p.writeList(edges);
  }

  @Override
  public final Object clone() {
    try {
      // The clone shares the same immutable edge list reference.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Parcelable implementation
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel(Parcel p) {
    // The EdgesModel class loader lets readArrayList resolve each element's creator. The resulting
    // list is then passed to ImmutableListHelper.toImmutableList.
    this.edges = ImmutableListHelper.toImmutableList(p.readArrayList(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel.class.getClassLoader()));
  }

  private FetchPopularProductListGraphQLModels$PageProductSublistsModel(FetchPopularProductListGraphQLModels$PageProductSublistsModel$Builder b) {
    if (b.edges == null) {
      // Example: a Builder with edges left null yields an empty list here, so accept's loop runs
      // zero times.
      this.edges = ImmutableList.<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel>of();
    } else {
      this.edges = b.edges;
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // All instances return the deserializer's one static map.
    return FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 644;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // This tests the field directly. After visit returns true, edges are visited in list order,
    // and each edge decides whether to reach its node.
    if (modelVisitor.visit(this) && this.edges != null) {
      for (FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel edge : this.edges) {
        edge.accept(modelVisitor);
      }
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast does nothing at runtime, so the original throwable propagates unchanged.
    throw (T) thrown;
  }
}
