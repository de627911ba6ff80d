/*
 * Writes one products edge to JSON as an object holding its "node". It registers itself for that
 * edge type when the class is initialized.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModel_PageProductListProductsEdgesModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModel_PageProductListProductsEdgesModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null edge is written as JSON null, and the object markers are skipped.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The node is written through the provider, so the nested node is handled there, not in
        // this class.
        AutoGenJsonHelper.writeObjectField(generator, provider, "node", value.node);
        generator.writeEndObject();
    }
}
