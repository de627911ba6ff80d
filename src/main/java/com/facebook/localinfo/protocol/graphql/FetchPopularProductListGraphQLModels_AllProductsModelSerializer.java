/*
 * Writes AllProductsModel as a JSON object with one key, page_product_lists, the reverse of the
 * paired deserializer. Loading the class registers an instance for the model class with
 * FbSerializerProvider.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_AllProductsModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$AllProductsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$AllProductsModel.class, new FetchPopularProductListGraphQLModels_AllProductsModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$AllProductsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model becomes JSON null instead of an empty object.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The nested model is handed over together with the provider instead of being written
        // field by field here.
        AutoGenJsonHelper.writeObjectField(generator, provider, "page_product_lists", value.pageProductLists);
        generator.writeEndObject();
    }
}
