/*
 * Writes PopularAtProductsModel as an object with edges first and page_info second, the keys its
 * deserializer reads. The class registers itself with FbSerializerProvider on load.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelSerializer extends JsonSerializer<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel> {
    static {
        FbSerializerProvider.registerSerializer(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel.class, new PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelSerializer());
    }

    @Override
    public final void serialize(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model yields JSON null instead of an object with empty members.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The edges list and the page info both go through writeObjectField with the provider. A
        // write that throws IOException leaves the object unclosed.
        AutoGenJsonHelper.writeObjectField(generator, provider, "edges", value.edges);
        AutoGenJsonHelper.writeObjectField(generator, provider, "page_info", value.pageInfo);
        generator.writeEndObject();
    }
}
