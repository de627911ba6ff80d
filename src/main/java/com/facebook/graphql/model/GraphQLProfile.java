package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/** A profile that a story is posted to: its id and its object type. */
@JsonDeserialize(using = GraphQLProfileDeserializer.class)
@AutoGenJsonDeserializer
public final class GraphQLProfile implements GraphQLVisitableModel {
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("__type__")
    @Nullable
    private GraphQLObjectType objectType;

    public GraphQLProfile() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final GraphQLObjectType getObjectType() {
        return this.objectType;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visit(this);
    }
}
