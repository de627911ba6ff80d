/*
 * Writes a sublists edge to JSON as an object with one "node" entry. It registers itself for that
 * edge type when the class is initialized.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null edge is written as JSON null, so no empty object appears for it.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The node is passed with the provider, so the nested node model is written by that call
        // and not here.
        AutoGenJsonHelper.writeObjectField(generator, provider, "node", value.node);
        generator.writeEndObject();
    }
}
