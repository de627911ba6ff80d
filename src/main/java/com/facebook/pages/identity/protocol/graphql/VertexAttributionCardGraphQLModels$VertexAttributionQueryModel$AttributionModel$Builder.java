/*
 * source holds an enum value and attribution holds a single nested AttributionAttributionModel
 * rather than a list. Both start null, and nothing here checks that either is set.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLAttributionSource;

import javax.annotation.Nullable;

/**
 * Fields of a AttributionModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$Builder {
    @Nullable
    public GraphQLAttributionSource source;
    @Nullable
    public VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel attribution;
}
