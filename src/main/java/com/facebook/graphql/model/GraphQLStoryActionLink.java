package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/** An action link of a story attachment: its object type names what it opens. */
@JsonDeserialize(using = GraphQLStoryActionLinkDeserializer.class)
@AutoGenJsonDeserializer
public final class GraphQLStoryActionLink implements GraphQLVisitableModel {
    @JsonProperty("__type__")
    @Nullable
    private GraphQLObjectType objectType;

    public GraphQLStoryActionLink() {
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
