/*
 * Both fields are public and may be null. graphqlObjectType is the field that the JSON key
 * "__type__" fills in this model's deserializer and that the serializer writes back.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Fields of a EntityModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel$EntityModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public String url;
}
