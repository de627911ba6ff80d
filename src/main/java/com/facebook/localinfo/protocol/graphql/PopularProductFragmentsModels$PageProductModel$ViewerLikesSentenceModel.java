/*
 * Holds one optional sentence string as a GraphQL model, in the same shape as the does-not-like
 * sentence model. It converts from the interface, travels through a Parcel as a single string, and
 * is a leaf when visited. Both constructor paths fix text and reset hashCache to 0. The Parcel
 * constructor and writeToParcel must keep reading and writing the same single field.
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

@JsonDeserialize(using = PopularProductFragmentsModels_PageProductModel_ViewerLikesSentenceModelDeserializer.class)
@JsonSerialize(using = PopularProductFragmentsModels_PageProductModel_ViewerLikesSentenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel implements PopularProductFragmentsInterfaces$PageProduct$ViewerLikesSentence, Cloneable {
    public static final Parcelable.Creator<PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel> CREATOR = new PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel$1();
    /**
     * Public and mutable, and set to 0 by both real constructors. The marker constructors reach
     * them by delegation.
     */
    public int hashCache;

    /**
     * Bound to the JSON key "text" and nullable. getText hands it back unchanged.
     */
    @JsonProperty("text")
    @Nullable
    final String text;

    // Package-visible entry points for the creator and the builder.
    PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * The byte is unused. It only separates this signature from the private builder constructor.
     */
    PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel(PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel$Builder builder, byte marker) {
        this(builder);
    }

    /**
     * Creates an instance from a new builder, so text is the builder's starting value.
     */
    private PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel() {
        this(new PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel$Builder());
    }

    @Override
    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * Reads the one string that writeToParcel writes. A null written there comes back as null.
     */
    private PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel(Parcel parcel) {
        this.hashCache = 0;
        this.text = parcel.readString();
    }

    /**
     * Returns 0 because the Parcel form contains no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
    }

    /**
     * A null argument gives null.
     */
    public static PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel from(PopularProductFragmentsInterfaces$PageProduct$ViewerLikesSentence sentence) {
        if (sentence == null) {
            return null;
        }
        // A value that is already this model is returned itself, with no copy made.
        if (sentence instanceof PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel) {
            return (PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel) sentence;
        }
        // Other implementations are copied through the builder using only getText.
        PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel$Builder builder = new PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel$Builder();
        builder.text = sentence.getText();
        return builder.build();
    }

    /**
     * Shallow copy through Object.clone, permitted by Cloneable. Failures are rethrown untouched
     * by rethrow.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel(PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel$Builder builder) {
        this.hashCache = 0;
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PopularProductFragmentsModels_PageProductModel_ViewerLikesSentenceModelDeserializer.FIELD_MAP;
    }

    /**
     * A constant code, identical to the one the does-not-like sentence model returns.
     */
    public final int getGraphQLType() {
        return 1008;
    }

    /**
     * This is a leaf, so whether visit returns true or false changes nothing.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op at run time, so the caught Throwable is thrown as
        // is.
        throw (T) thrown;
    }
}
