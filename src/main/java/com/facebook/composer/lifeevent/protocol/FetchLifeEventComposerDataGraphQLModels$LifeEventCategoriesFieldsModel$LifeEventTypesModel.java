/*
 * Immutable wrapper around one list, under the "nodes" key, of life-event entries belonging to a
 * category. Instances come from the generated JSON deserializer, a builder, or a Parcel. The
 * builder constructor and getNodes both turn a null list into an empty list. The only parceled
 * content is that list, so the write and read sides each handle a single value. accept passes a
 * visitor to this wrapper and then to each entry.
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

@JsonDeserialize(using = FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelDeserializer.class)
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel implements FetchLifeEventComposerDataGraphQLInterfaces$LifeEventCategoriesFields$LifeEventTypes, Cloneable {
    /**
     * Android finds this field by name when unparceling, and it forwards to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel> CREATOR = new Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel>() {
        @Override
        public FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel createFromParcel(Parcel parcel) {
            return new FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel(parcel);
        }

        @Override
        public FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel[] newArray(int size) {
            return new FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel[size];
        }
    };
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> nodes;
    /**
     * Starts at 0 in each constructor; nothing in this class changes it afterwards.
     */
    public int modelFlags;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * An empty list stands in for null, so callers can loop over entries directly.
     */
    @Nonnull
    public final ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> getNodes() {
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    /**
     * An empty builder has a null nodes list, so the resulting instance holds an empty list.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel() {
        this(new FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel$Builder());
    }

    /**
     * The list is the sole field written, and the Parcel constructor reads exactly one list back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.nodes);
    }

    /**
     * Returns a shallow copy that shares the nodes list reference with the original.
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
     * Reads the list with the entry class loader so each entry can be recreated; getNodes guards a
     * null result.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel(Parcel parcel) {
        this.modelFlags = 0;
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class.getClassLoader()));
    }

    /**
     * The null-to-empty substitution here means any instance made from a builder never has a null
     * nodes list.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel$Builder builder) {
        this.modelFlags = 0;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    /**
     * Returns the deserializer's static map, the same object for every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Fixed type constant distinct from those of the other model classes here.
     */
    public final int getGraphQLType() {
        return 499;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Entries are visited only when visit(this) returns true and the list is present; a false
        // result skips every entry.
        if (graphQLModelVisitor.visit(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
