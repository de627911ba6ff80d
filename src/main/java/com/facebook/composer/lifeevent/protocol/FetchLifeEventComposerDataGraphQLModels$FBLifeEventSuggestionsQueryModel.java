/*
 * Immutable top-level model of the life-event suggestions response: a list of suggested life-event
 * entries plus one nested categories object. It is built from JSON by the generated deserializer,
 * from a builder, or from a Parcel. The builder constructor and getLifeEventTypeSuggestions turn a
 * null list into an empty one, while the categories object stays nullable. Parceling writes the
 * list and then the categories, and the Parcel constructor must read in that order. accept walks a
 * visitor from this object down into the suggestions and the categories subtree.
 */
package com.facebook.composer.lifeevent.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer.class)
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel implements FetchLifeEventComposerDataGraphQLInterfaces$FBLifeEventSuggestionsQuery, Cloneable {
    /**
     * The Android Parcelable lookup uses this field, and createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> CREATOR = new Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel>() {
        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel createFromParcel(Parcel parcel) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel(parcel);
        }

        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel[] newArray(int size) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel[size];
        }
    };
    @JsonProperty("life_event_categories")
    @Nullable
    final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel lifeEventCategories;
    @JsonProperty("life_event_type_suggestions")
    @Nullable
    final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> lifeEventTypeSuggestions;
    /**
     * Set to 0 in both constructors and not changed anywhere else in this class.
     */
    public int modelFlags;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns ImmutableList.of() when the field is null, so callers never receive null.
     */
    @Nonnull
    public final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> getLifeEventTypeSuggestions() {
        return this.lifeEventTypeSuggestions == null ? ImmutableList.of() : this.lifeEventTypeSuggestions;
    }

    /**
     * May be null when the response had no categories object; callers must check before use.
     */
    @Nullable
    public final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel getLifeEventCategories() {
        return this.lifeEventCategories;
    }

    /**
     * Uses an empty builder, which gives an empty suggestions list and null categories.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel() {
        this(new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$Builder());
    }

    /**
     * The suggestions list is written first and the categories second. writeParcelable also
     * records the nested object's class, which the read side uses with the given class loader.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.lifeEventTypeSuggestions);
        parcel.writeParcelable(this.lifeEventCategories, flags);
    }

    /**
     * Shallow copy: the clone points at the same list and the same categories object. Anything
     * thrown is passed on unchecked through rethrow.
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
     * Reads in the same order writeToParcel wrote: the list first, using the entry class loader,
     * then the categories object, using its own class loader.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel(Parcel parcel) {
        this.modelFlags = 0;
        this.lifeEventTypeSuggestions = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class.getClassLoader()));
        this.lifeEventCategories = parcel.readParcelable(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class.getClassLoader());
    }

    /**
     * A null suggestions list from the builder is stored as an empty list. A null
     * lifeEventCategories is kept as null.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$Builder builder) {
        this.modelFlags = 0;
        if (builder.lifeEventTypeSuggestions == null) {
            this.lifeEventTypeSuggestions = ImmutableList.of();
        } else {
            this.lifeEventTypeSuggestions = builder.lifeEventTypeSuggestions;
        }
        this.lifeEventCategories = builder.lifeEventCategories;
    }

    /**
     * All instances share the deserializer's static field map.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Constant type identifier; the other model classes here each return a different value.
     */
    public final int getGraphQLType() {
        return 1100;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends only when visit(this) returns true. It then visits every suggestion in list
        // order, followed by the categories object, which in turn visits its own children.
        if (graphQLModelVisitor.visit(this)) {
            if (this.lifeEventTypeSuggestions != null) {
                Iterator it = this.lifeEventTypeSuggestions.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.lifeEventCategories != null) {
                this.lifeEventCategories.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
