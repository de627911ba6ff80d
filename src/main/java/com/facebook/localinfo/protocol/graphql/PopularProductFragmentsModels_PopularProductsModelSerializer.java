/*
 * Writes PopularProductsModel as an object with one popular_at_products key, the same key its
 * deserializer maps. The class registers itself with FbSerializerProvider on load.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PopularProductFragmentsModels_PopularProductsModelSerializer extends JsonSerializer<PopularProductFragmentsModels$PopularProductsModel> {
    static {
        FbSerializerProvider.registerSerializer(PopularProductFragmentsModels$PopularProductsModel.class, new PopularProductFragmentsModels_PopularProductsModelSerializer());
    }

    @Override
    public final void serialize(PopularProductFragmentsModels$PopularProductsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model is written as JSON null, with no object around it.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The nested model goes through writeObjectField with the provider, like the other nested
        // models in these serializers.
        AutoGenJsonHelper.writeObjectField(generator, provider, "popular_at_products", value.popularAtProducts);
        generator.writeEndObject();
    }
}
