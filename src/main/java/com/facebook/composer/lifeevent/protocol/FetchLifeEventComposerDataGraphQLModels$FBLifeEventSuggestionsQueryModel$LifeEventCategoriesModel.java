/*
 * Immutable model for the object under the "life_event_categories" key: two lists of life-event
 * entries and one optional single entry. Instances come from the generated JSON deserializer, from
 * a builder through the private builder constructor, or from an Android Parcel through CREATOR.
 * The builder constructor replaces null lists with empty ones, and the list getters do the same
 * for any other path, so callers always get a list. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. accept hands a visitor this object first and then each
 * child model.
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

@JsonDeserialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelDeserializer.class)
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel implements FetchLifeEventComposerDataGraphQLInterfaces$FBLifeEventSuggestionsQuery$LifeEventCategories, Cloneable {
    /**
     * Android looks up this field by name to rebuild instances. createFromParcel relies on the
     * Parcel constructor reading fields in the exact order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel> CREATOR = new Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel>() {
        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel createFromParcel(Parcel parcel) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel(parcel);
        }

        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel[] newArray(int size) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel[size];
        }
    };
    @JsonProperty("life_event_for_empty_state")
    @Nullable
    final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> lifeEventForEmptyState;
    /**
     * Both constructors set this to 0 and nothing else in this class changes it; clone copies
     * whatever value it holds at that moment.
     */
    public int modelFlags;
    @JsonProperty("custom_life_event")
    @Nullable
    final FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel customLifeEvent;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel> nodes;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Gives an empty list in place of null, so callers can iterate without a null check.
     */
    @Nonnull
    public final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> getLifeEventForEmptyState() {
        return this.lifeEventForEmptyState == null ? ImmutableList.of() : this.lifeEventForEmptyState;
    }

    @Nullable
    public final FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel getCustomLifeEvent() {
        return this.customLifeEvent;
    }

    @Nonnull
    public final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel> getNodes() {
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    /**
     * A fresh builder has every field null, so this yields two empty lists and a null
     * customLifeEvent.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel() {
        this(new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel$Builder());
    }

    /**
     * The write order is empty-state list, custom entry, nodes. The Parcel constructor reads in
     * that same order, so reordering either side makes every later read pick up the wrong value.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.lifeEventForEmptyState);
        parcel.writeParcelable(this.customLifeEvent, flags);
        parcel.writeList(this.nodes);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same list and child model
     * references as the original. Because the class implements Cloneable, super.clone does not
     * raise CloneNotSupportedException, and the catch only passes other throwables on unchecked.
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
     * Each read is given the class loader of its element type so the Parcel can create those
     * Parcelable objects. This path has no explicit empty-list fallback, and the getters cover a
     * null list.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel(Parcel parcel) {
        this.modelFlags = 0;
        this.lifeEventForEmptyState = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class.getClassLoader()));
        this.customLifeEvent = parcel.readParcelable(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class.getClassLoader());
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel.class.getClassLoader()));
    }

    /**
     * A null list from the builder becomes ImmutableList.of(), so an instance made here never
     * holds a null list. customLifeEvent is copied as given and may stay null.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel$Builder builder) {
        this.modelFlags = 0;
        if (builder.lifeEventForEmptyState == null) {
            this.lifeEventForEmptyState = ImmutableList.of();
        } else {
            this.lifeEventForEmptyState = builder.lifeEventForEmptyState;
        }
        this.customLifeEvent = builder.customLifeEvent;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    /**
     * Returns the static map owned by the generated deserializer, so every instance shares one map
     * object.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Fixed type constant for this model; each model class shown here returns a different one.
     */
    public final int getGraphQLType() {
        return 496;
    }

    /**
     * If visit(this) returns false, no children are visited. Otherwise it visits each empty-state
     * entry, then the custom entry, then each node. The null checks keep instances whose fields
     * were never filled from throwing.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visit(this)) {
            Iterator it;
            if (this.lifeEventForEmptyState != null) {
                it = this.lifeEventForEmptyState.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.customLifeEvent != null) {
                this.customLifeEvent.accept(graphQLModelVisitor);
            }
            if (this.nodes != null) {
                it = this.nodes.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
