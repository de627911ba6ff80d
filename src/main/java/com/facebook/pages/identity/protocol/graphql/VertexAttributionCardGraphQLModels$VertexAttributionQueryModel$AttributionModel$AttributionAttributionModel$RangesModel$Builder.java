/*
 * Offset and length are plain ints, so unset values read as 0, while entity stays null until
 * assigned. Nothing here checks that offset or length is non-negative.
 */
package com.facebook.pages.identity.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Fields of a RangesModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$Builder {
    public int offset;
    public int length;
    @Nullable
    public VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel entity;
}
