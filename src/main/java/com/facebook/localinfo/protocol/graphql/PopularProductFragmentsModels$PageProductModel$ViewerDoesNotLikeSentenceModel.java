/*
 * Holds one optional sentence string as a GraphQL model. The model can be built from the matching
 * interface, written to and read from an Android Parcel, cloned, and passed to a visitor.
 * Instances come from the Parcel constructor, the builder constructor, or the Jackson deserializer
 * named in the annotation. Every constructor path sets hashCache to 0, and text is final once set.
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

@JsonDeserialize(using = PopularProductFragmentsModels_PageProductModel_ViewerDoesNotLikeSentenceModelDeserializer.class)
@JsonSerialize(using = PopularProductFragmentsModels_PageProductModel_ViewerDoesNotLikeSentenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel implements PopularProductFragmentsInterfaces$PageProduct$ViewerDoesNotLikeSentence, Cloneable {
    public static final Parcelable.Creator<PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel> CREATOR = new PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel$1();
    /**
     * Public and mutable, unlike the data field. Both real constructors reset it to 0, and the
     * marker constructors also reach 0 because they delegate to them.
     */
    public int hashCache;

    /**
     * Bound to the JSON key "text". It may be null, and getText returns it as is, without
     * substituting an empty string.
     */
    @JsonProperty("text")
    @Nullable
    final String text;

    // Package-visible entry points for the creator and the builder.
    PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * The byte argument is never read. It only gives this constructor a signature distinct from
     * the private builder constructor it forwards to.
     */
    PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel(PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel$Builder builder, byte marker) {
        this(builder);
    }

    /**
     * Starts from a fresh builder, so text takes whatever value a new builder holds.
     */
    private PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel() {
        this(new PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel$Builder());
    }

    @Override
    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * Reads exactly one string, matching the single write in writeToParcel. A null that was
     * written reads back as null.
     */
    private PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel(Parcel parcel) {
        this.hashCache = 0;
        this.text = parcel.readString();
    }

    /**
     * Returns 0 because the Parcel form holds only a string and no file descriptors.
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
     * Passing null returns null rather than an empty model.
     */
    public static PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel from(PopularProductFragmentsInterfaces$PageProduct$ViewerDoesNotLikeSentence sentence) {
        if (sentence == null) {
            return null;
        }
        // An existing model is returned as the same object, not copied.
        if (sentence instanceof PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel) {
            return (PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel) sentence;
        }
        // Any other implementation is copied into a new model through the builder. For example, an
        // interface object whose getText gives "x" yields a model whose text is "x".
        PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel$Builder builder = new PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel$Builder();
        builder.text = sentence.getText();
        return builder.build();
    }

    /**
     * Object.clone makes a shallow field copy, which is allowed because the class implements
     * Cloneable. Any Throwable goes out unchanged through rethrow.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel(PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel$Builder builder) {
        this.hashCache = 0;
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PopularProductFragmentsModels_PageProductModel_ViewerDoesNotLikeSentenceModelDeserializer.FIELD_MAP;
    }

    /**
     * A fixed code that does not depend on the instance. The likes-sentence model returns the same
     * value.
     */
    public final int getGraphQLType() {
        return 1008;
    }

    /**
     * There are no child models, so the boolean result of visit is ignored.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates unwrapped. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
