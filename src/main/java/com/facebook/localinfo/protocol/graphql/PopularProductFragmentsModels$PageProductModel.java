/*
 * Models one product entry: an id, a name, a viewer-likes flag, and two optional sentence models.
 * It converts from the interface form, a Parcel, or JSON, and back to a Parcel or JSON. The nested
 * sentences are stored as their concrete model types so they can be parcelled and visited, and
 * interface-typed getters return them. from converts each nested sentence with that sentence's own
 * from method. accept walks into the sentences only after the visitor accepts this node. The id
 * also serves as the primary key.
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

@JsonDeserialize(using = PopularProductFragmentsModels_PageProductModelDeserializer.class)
@JsonSerialize(using = PopularProductFragmentsModels_PageProductModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PopularProductFragmentsModels$PageProductModel implements PopularProductFragmentsInterfaces$PageProduct, Cloneable {
    public static final Parcelable.Creator<PopularProductFragmentsModels$PageProductModel> CREATOR = new PopularProductFragmentsModels$PageProductModel$1();

    /**
     * Nullable. getPrimaryKey returns this same value, so a product without an id has a null key.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    /**
     * Public and mutable. Both real constructors set it to 0.
     */
    public int hashCache;
    /**
     * Primitive, so it can never be null. In a Parcel it is stored as a single byte.
     */
    @JsonProperty("does_viewer_like")
    final boolean doesViewerLike;

    @JsonProperty("name")
    @Nullable
    final String name;
    /**
     * Held as the concrete model so writeParcelable and accept can use it directly. Callers see it
     * through the interface getter.
     */
    @JsonProperty("viewer_does_not_like_sentence")
    @Nullable
    final PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel viewerDoesNotLikeSentence;
    @JsonProperty("viewer_likes_sentence")
    @Nullable
    final PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel viewerLikesSentence;

    /**
     * Widens the private model getter to the interface type. It returns null when no sentence is
     * set.
     */
    @Override
    @Nullable
    public final PopularProductFragmentsInterfaces$PageProduct$ViewerDoesNotLikeSentence getViewerDoesNotLikeSentence() {
        return getViewerDoesNotLikeSentenceModel();
    }

    @Override
    @Nullable
    public final PopularProductFragmentsInterfaces$PageProduct$ViewerLikesSentence getViewerLikesSentence() {
        return getViewerLikesSentenceModel();
    }

    // Package-visible entry points for the creator and the builder.
    PopularProductFragmentsModels$PageProductModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * The byte is not read. It only distinguishes this signature from the private builder
     * constructor.
     */
    PopularProductFragmentsModels$PageProductModel(PopularProductFragmentsModels$PageProductModel$Builder builder, byte marker) {
        this(builder);
    }

    private PopularProductFragmentsModels$PageProductModel() {
        this(new PopularProductFragmentsModels$PageProductModel$Builder());
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean getDoesViewerLike() {
        return this.doesViewerLike;
    }

    @Nullable
    private PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel getViewerDoesNotLikeSentenceModel() {
        return this.viewerDoesNotLikeSentence;
    }

    @Nullable
    private PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel getViewerLikesSentenceModel() {
        return this.viewerLikesSentence;
    }

    /**
     * Reads in the fixed order id, name, flag byte, does-not-like sentence, likes sentence. This
     * order must match writeToParcel exactly, or later fields would read the wrong data.
     */
    private PopularProductFragmentsModels$PageProductModel(Parcel parcel) {
        this.hashCache = 0;
        this.id = parcel.readString();
        this.name = parcel.readString();
        // Only a byte equal to 1 gives true. Any other value, including 0, gives false.
        this.doesViewerLike = parcel.readByte() == 1;
        // Each nested model is read with its own class's loader so its creator can be found. A
        // null written by writeParcelable reads back as null.
        this.viewerDoesNotLikeSentence = parcel.readParcelable(PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel.class.getClassLoader());
        this.viewerLikesSentence = parcel.readParcelable(PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // For example, true is written as 1, and the constructor then reads 1 == 1, which gives
        // true again.
        parcel.writeByte(this.doesViewerLike ? (byte) 1 : (byte) 0);
        // Passes the caller's flags unchanged to both nested sentence models.
        parcel.writeParcelable(this.viewerDoesNotLikeSentence, flags);
        parcel.writeParcelable(this.viewerLikesSentence, flags);
    }

    /**
     * A null argument gives null, and an existing model is returned without copying.
     */
    public static PopularProductFragmentsModels$PageProductModel from(PopularProductFragmentsInterfaces$PageProduct product) {
        if (product == null) {
            return null;
        }
        if (product instanceof PopularProductFragmentsModels$PageProductModel) {
            return (PopularProductFragmentsModels$PageProductModel) product;
        }
        PopularProductFragmentsModels$PageProductModel$Builder builder = new PopularProductFragmentsModels$PageProductModel$Builder();
        builder.id = product.getId();
        builder.name = product.getName();
        builder.doesViewerLike = product.getDoesViewerLike();
        // Each nested sentence goes through its own from. So null stays null, sentence models are
        // reused, and other sentence implementations are copied.
        builder.viewerDoesNotLikeSentence = PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel.from(product.getViewerDoesNotLikeSentence());
        builder.viewerLikesSentence = PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel.from(product.getViewerLikesSentence());
        return builder.build();
    }

    /**
     * Shallow copy. The clone shares the same nested sentence objects as the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PopularProductFragmentsModels$PageProductModel(PopularProductFragmentsModels$PageProductModel$Builder builder) {
        this.hashCache = 0;
        this.id = builder.id;
        this.name = builder.name;
        this.doesViewerLike = builder.doesViewerLike;
        this.viewerDoesNotLikeSentence = builder.viewerDoesNotLikeSentence;
        this.viewerLikesSentence = builder.viewerLikesSentence;
    }

    /**
     * Uses the id as the key, so it is null whenever the id is.
     */
    @Override
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PopularProductFragmentsModels_PageProductModelDeserializer.FIELD_MAP;
    }

    /**
     * A fixed code that does not depend on the instance.
     */
    public final int getGraphQLType() {
        return 639;
    }

    /**
     * Visits this node first. Only if visit returns true does it descend, first into the
     * does-not-like sentence and then the likes sentence. A sentence that is null is skipped.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visit(this)) {
            if (this.viewerDoesNotLikeSentence != null) {
                this.viewerDoesNotLikeSentence.accept(graphQLModelVisitor);
            }
            if (this.viewerLikesSentence != null) {
                this.viewerLikesSentence.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
