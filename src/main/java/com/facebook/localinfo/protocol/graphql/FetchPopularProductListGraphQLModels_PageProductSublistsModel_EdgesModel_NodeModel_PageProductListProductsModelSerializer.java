/*
 * Writes a sublist's products model to JSON as {"edges": ...}, and writes null when the model is
 * null. It registers itself for that products model type when the class is initialized.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // When the model is null, only a JSON null is written, so the output stays valid wherever
        // the value appears.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The edges value is written with the provider, which leaves the entries to
        // writeObjectField.
        AutoGenJsonHelper.writeObjectField(generator, provider, "edges", value.edges);
        generator.writeEndObject();
    }
}
