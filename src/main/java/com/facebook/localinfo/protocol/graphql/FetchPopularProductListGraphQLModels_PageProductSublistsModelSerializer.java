/*
 * Writes a product sublists model to JSON as {"edges": ...}, or null for a null model. It
 * registers itself for that model type when the class is initialized.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_PageProductSublistsModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$PageProductSublistsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$PageProductSublistsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The edges value goes through writeObjectField with the provider. Whatever
        // writeObjectField does with each element decides how the list entries are written.
        AutoGenJsonHelper.writeObjectField(generator, provider, "edges", value.edges);
        generator.writeEndObject();
    }
}
