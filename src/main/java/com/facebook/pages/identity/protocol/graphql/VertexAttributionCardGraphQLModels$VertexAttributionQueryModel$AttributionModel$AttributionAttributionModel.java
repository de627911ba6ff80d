/*
 * Holds a nullable text string and an immutable list of range models, and converts them between
 * JSON, an Android Parcel and a Builder. When built from a Builder, a null range list becomes an
 * empty ImmutableList, so objects made that way never hold null ranges. The Parcel path instead
 * passes whatever readArrayList returns through ImmutableListHelper.toImmutableList. A visitor
 * that accepts this object then visits each range in list order, and each range can pass the
 * visitor on to its entity.
 */
package com.facebook.pages.identity.protocol.graphql;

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

@JsonDeserialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModelDeserializer.class)
@JsonSerialize(using = VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel implements VertexAttributionCardGraphQLInterfaces$VertexAttributionQuery$Attribution$AttributionAttribution, Cloneable {
    public static final Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel> CREATOR = new Parcelable.Creator<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel>() {
        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel createFromParcel(Parcel parcel) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel(parcel, (byte) 0);
        }

        @Override
        public final VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel[] newArray(int size) {
            return new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel[size];
        }
    };
    public int cachedHashCode = 0;
    /**
     * Filled from the "ranges" JSON key; the list is immutable, so it cannot be changed after
     * construction.
     */
    @JsonProperty("ranges")
    @Nullable
    final ImmutableList<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel> ranges;
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * The byte argument is ignored and only keeps this signature apart from the private Parcel
     * constructor.
     */
    VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Goes through the Builder constructor, so a Builder with no ranges set still yields an empty
     * list rather than null.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel() {
        this(new VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModelDeserializer.graphQLFieldNameToJsonFieldMap;
    }

    /**
     * Reads text first, then the list, matching writeToParcel. readArrayList uses RangesModel's
     * class loader to rebuild each element through that class's CREATOR.
     */
    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel(Parcel parcel) {
        this.text = parcel.readString();
        this.ranges = ImmutableListHelper.toImmutableList(parcel.readArrayList(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeList writes the list's size followed by each element. A list of two ranges
        // therefore becomes the count 2, then each range's offset, length and entity in turn.
        parcel.writeString(this.text);
        parcel.writeList(this.ranges);
    }

    private VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$Builder builder) {
        this.text = builder.text;
        // Example: a Builder whose ranges is null produces ranges equal to ImmutableList.of(), of
        // size 0, so the loop in accept runs zero times.
        if (builder.ranges == null) {
            this.ranges = ImmutableList.of();
        } else {
            this.ranges = builder.ranges;
        }
    }

    /**
     * A constant id returned by every instance of this class.
     */
    public final int getGraphQLType() {
        return 1008;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits this object first. Only if visit returns true does it give each range, cast to
        // GraphQLVisitableModel, to the same visitor in list order; an empty list visits nothing
        // below.
        if (graphQLModelVisitor.visit(this) && this.ranges != null) {
            for (Iterator iterator = this.ranges.iterator(); iterator.hasNext();) {
                ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
            }
        }
    }

    @Override
    public final Object clone() {
        // The clone shares the same ImmutableList and text with the original. Neither copy can
        // change the list, so the two objects never see each other's edits.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the caught throwable leave unchanged, checked or not.
        throw (T) thrown;
    }
}
