/*
 * Writes the top-level popular product list data to JSON as an object with "__type__",
 * "popular_at_products" and "page_product_lists", in that order. It registers itself for that
 * model type when the class is initialized.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPopularProductListGraphQLModels_PopularProductListDataModelSerializer extends JsonSerializer<FetchPopularProductListGraphQLModels$PopularProductListDataModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class, new FetchPopularProductListGraphQLModels_PopularProductListDataModelSerializer());
    }

    @Override
    public final void serialize(FetchPopularProductListGraphQLModels$PopularProductListDataModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model is written as a JSON null, and no keys are emitted.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Each of the three fields, the type included, goes through writeObjectField with the
        // provider. The keys match the ones mapped by the data deserializer.
        AutoGenJsonHelper.writeObjectField(generator, provider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeObjectField(generator, provider, "popular_at_products", value.popularAtProducts);
        AutoGenJsonHelper.writeObjectField(generator, provider, "page_product_lists", value.pageProductLists);
        generator.writeEndObject();
    }
}
