/*
 * Keeps text and a ranges list as public fields that may be null and are never validated. The
 * list's element type, RangesModel, is the same class the AttributionAttributionModel deserializer
 * passes for the "ranges" key.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Fields of a AttributionAttributionModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$Builder {
    @Nullable
    public String text;
    @Nullable
    public ImmutableList<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel> ranges;
}
