/*
 * Root of the attribution tree: holds a nullable object type and an immutable list of attribution
 * models, and converts them between JSON, an Android Parcel and a Builder. A visitor passed to
 * accept walks the tree depth first. It visits this model, then each attribution, its nested
 * text-and-ranges model, each range and that range's entity, and skips everything below any node
 * whose visit returns false. When built from a Builder, a null attribution list becomes empty.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModelDeserializer.class)
@JsonSerialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel implements VertexAttributionCardGraphQLInterfaces$VertexAttributionQuery, Cloneable {
    /**
     * Rebuilds the whole tree from a Parcel, since each nested model is read through its own
     * CREATOR.
     */
    public static final Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel> CREATOR = new Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel>() {
        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel createFromParcel(Parcel parcel) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel(parcel, (byte) 0);
        }

        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel[] newArray(int size) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel[size];
        }
    };
    /**
     * Filled from the "attribution" JSON key and immutable once set.
     */
    @JsonProperty("attribution")
    @Nullable
    final ImmutableList<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel> attribution;
    public int cachedHashCode = 0;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;

    /**
     * The byte argument is unused and only separates this signature from the private Parcel
     * constructor.
     */
    VertexAttributionCardGraphQLModels$VertexAttributionQueryModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Delegates to the Builder constructor, so a Builder with no attribution list still gives an
     * empty list.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel() {
        this(new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$Builder());
    }

    /**
     * Returns the deserializer's static map, which every instance shares.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return VertexAttributionCardGraphQLModels_VertexAttributionQueryModelDeserializer.graphQLFieldNameToJsonFieldMap;
    }

    /**
     * Reads the type, then the list, mirroring writeToParcel. The list's elements are rebuilt with
     * AttributionModel's class loader, and their nested models follow inline in the same Parcel.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel(Parcel parcel) {
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.attribution = ImmutableListHelper.toImmutableList(parcel.readArrayList(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writing the list also writes every nested attribution, range and entity, so one Parcel
        // carries the whole tree.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeList(this.attribution);
    }

    /**
     * Example: a Builder whose attribution is null yields ImmutableList.of(), so accept visits
     * only this model and nothing below it.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        if (builder.attribution == null) {
            this.attribution = ImmutableList.of();
        } else {
            this.attribution = builder.attribution;
        }
    }

    public final int getGraphQLType() {
        // A constant id returned by every instance of this class.
        return 602;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor sees this model before any child; on true, each attribution is cast to
        // GraphQLVisitableModel and visited in list order.
        if (graphQLModelVisitor.visit(this) && this.attribution != null) {
            for (Iterator iterator = this.attribution.iterator(); iterator.hasNext();) {
                ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
            }
        }
    }

    @Override
    public final Object clone() {
        // The clone shares the same immutable list, and so the same nested models, with the
        // original.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any caught throwable leave unchanged without a throws clause.
        throw (T) thrown;
    }
}
