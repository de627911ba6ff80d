/*
 * Immutable model of one life-event category: a nullable name and a nullable wrapper holding that
 * category's entries. It is produced by the generated JSON deserializer, by a builder, or from a
 * Parcel, and neither field gets a default value. The parcel format is the name string followed by
 * the wrapper object, read back in the same order. accept lets a visitor see the category and
 * then, when present, the wrapper and its entries.
 */
package com.facebook.composer.lifeevent.protocol;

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

@JsonDeserialize(using = FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelDeserializer.class)
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel implements FetchLifeEventComposerDataGraphQLInterfaces$LifeEventCategoriesFields, Cloneable {
    /**
     * Used by Android to recreate instances; delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel> CREATOR = new Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel>() {
        @Override
        public FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel createFromParcel(Parcel parcel) {
            return new FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel(parcel);
        }

        @Override
        public FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel[] newArray(int size) {
            return new FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel[size];
        }
    };
    /**
     * Set to 0 by each constructor and not otherwise touched in this class.
     */
    public int modelFlags;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("life_event_types")
    @Nullable
    final FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel lifeEventTypes;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * May return null: neither the builder path nor the Parcel path substitutes a default name.
     */
    @Nullable
    public final String getName() {
        return this.name;
    }

    /**
     * Returns null when the category had no types object; there is no empty fallback here.
     */
    @Nullable
    public final FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel getLifeEventTypes() {
        return this.lifeEventTypes;
    }

    /**
     * Builds an instance whose name and types wrapper are both null.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel() {
        this(new FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$Builder());
    }

    /**
     * writeString accepts null, so a missing name comes back as null from readString. The field
     * order must match the Parcel constructor.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeParcelable(this.lifeEventTypes, flags);
    }

    /**
     * Shallow copy: the clone shares the name string and the types wrapper with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the name first and then the wrapper, using the wrapper class's loader, matching
     * writeToParcel.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel(Parcel parcel) {
        this.modelFlags = 0;
        this.name = parcel.readString();
        this.lifeEventTypes = parcel.readParcelable(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel.class.getClassLoader());
    }

    /**
     * Both values are copied from the builder as they are, including null.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$Builder builder) {
        this.modelFlags = 0;
        this.name = builder.name;
        this.lifeEventTypes = builder.lifeEventTypes;
    }

    /**
     * Shared static field map from the generated deserializer.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Constant type identifier for this model class.
     */
    public final int getGraphQLType() {
        return 497;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The wrapper is visited only if visit(this) returns true and the wrapper is present. The
        // wrapper then visits each of its entries.
        if (graphQLModelVisitor.visit(this) && this.lifeEventTypes != null) {
            this.lifeEventTypes.accept(graphQLModelVisitor);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
