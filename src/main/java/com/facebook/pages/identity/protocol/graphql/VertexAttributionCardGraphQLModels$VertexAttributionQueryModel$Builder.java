/*
 * Holds graphqlObjectType and an immutable list of AttributionModel as public nullable fields. The
 * list element type matches the class that the query model's deserializer passes for the
 * "attribution" key.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Fields of a VertexAttributionQueryModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public ImmutableList<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel> attribution;
}
