/*
 * Holds one product-list entry: an optional name string and an optional nested sublists
 * connection, bound to the JSON keys name and page_product_list_sublists by the annotated Jackson
 * deserializer and serializer. The nested type is the PageProductSublistsModel connection, so this
 * node is where the all-products chain joins the sublist chain. Instances come from a Builder,
 * from a Parcel through CREATOR, or as shallow copies through clone. writeToParcel and the Parcel
 * constructor must handle the two fields in the same order, name first. accept hands this node to
 * a visitor and descends into the sublists only when the visitor returns true.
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
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelSerializer.class)
public final class FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel implements FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges$Node, Cloneable {

  /**
   * Android rebuilds instances through this creator: createFromParcel delegates to the private
   * Parcel constructor, and newArray only allocates an array whose slots are all null.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel>() {
    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel(parcel);
    }

    public FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel[] newArray(int size) {
      return new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel[size];
    }
  };

  /**
   * Separate from the flags parameter of writeToParcel, which shadows this field inside that
   * method.
   */
  public int flags = 0;
  @JsonProperty("name")
  @Nullable
  final String name;
  @JsonProperty("page_product_list_sublists")
  @Nullable
  final FetchPopularProductListGraphQLModels$PageProductSublistsModel pageProductListSublists;

  @Override
  @Nullable
  public final FetchPopularProductListGraphQLInterfaces$PageProductSublists pageProductListSublists() {
    // Delegates to the private getter and returns the concrete model, widened to the interface
    // type that the contract declares.
    return getPageProductListSublists();
  }

  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel() {
    // Routes through the Builder constructor, so both fields take whatever a fresh Builder holds.
    this(new FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel$Builder());
  }

  @Override
  @Nullable
  public final String name() {
    return this.name;
  }

  @Nullable
  private FetchPopularProductListGraphQLModels$PageProductSublistsModel getPageProductListSublists() {
    return this.pageProductListSublists;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    p.writeString(name);
    // Written after the name so the Parcel constructor can read the values in the same order. A
    // null model is written as a null marker and read back as null.
    p.writeParcelable(pageProductListSublists, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone copies field references, so the copy shares the same sublists model. Because
      // Cloneable is implemented, Object.clone does not throw CloneNotSupportedException here.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Parcelable implementation
  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel(Parcel p) {
    this.name = p.readString();
    // Passing the sublists model's class loader lets readParcelable find that type's creator when
    // it rebuilds the nested object.
    this.pageProductListSublists = p.readParcelable(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class.getClassLoader());
  }

  private FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel$Builder b) {
    this.name = b.name;
    this.pageProductListSublists = b.pageProductListSublists;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns the deserializer's static map itself, so every instance hands out the same map
    // object rather than its own copy.
    return FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 641;
  }

  @Override
  public final void accept(GraphQLModelVisitor modelVisitor) {
    // The && short-circuits, so the null check and the descent happen only after visit returns
    // true. A false return prunes the sublists subtree.
    if (modelVisitor.visit(this) && getPageProductListSublists() != null) {
      getPageProductListSublists().accept(modelVisitor);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so nothing is checked at runtime and a checked
    // throwable passes through unchanged. The RuntimeException return type exists only so callers
    // can write throw in front of the call.
    throw (T) thrown;
  }
}
