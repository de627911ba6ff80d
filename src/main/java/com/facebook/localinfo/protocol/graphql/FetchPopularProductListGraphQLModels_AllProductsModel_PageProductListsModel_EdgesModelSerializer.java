/*
 * Writes an edges model to JSON as an object whose single key is "node". The class registers
 * itself for the edges model type on class initialization, and null models become JSON null.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel.class, new FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // Checking for null here keeps writeStartObject from being called for a missing model.
        // That way a null edge yields null, not {}.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Object-valued fields go through writeObjectField together with the provider. The string
        // name fields in the node serializers use writeField without it.
        AutoGenJsonHelper.writeObjectField(generator, provider, "node", value.node);
        generator.writeEndObject();
    }
}
