/*
 * Writes a product list node to JSON as an object with "name" and "page_product_list_sublists", in
 * that order. It registers itself for the node model type when the class is initialized.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel.class, new FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null node is written as a JSON null, and none of its fields are written.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // name is written without the provider through writeField, the plain-value form.
        AutoGenJsonHelper.writeField(generator, "name", value.name);
        // The sublists value is handed to writeObjectField with the provider. The key string must
        // match the one the matching deserializer maps.
        AutoGenJsonHelper.writeObjectField(generator, provider, "page_product_list_sublists", value.pageProductListSublists);
        generator.writeEndObject();
    }
}
