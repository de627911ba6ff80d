/*
 * Writes PageInfoModel as an object with end_cursor then has_next_page, the keys its deserializer
 * maps. The class registers itself with FbSerializerProvider on load.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_PageInfoModelSerializer extends JsonSerializer<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel> {
    static {
        FbSerializerProvider.registerSerializer(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel.class, new PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_PageInfoModelSerializer());
    }

    @Override
    public final void serialize(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // prepareProvider runs before anything is written, whether or not the value is null.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            // A null model becomes JSON null, so callers see no page info object at all.
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The cursor string uses writeField, while the boolean hasNextPage goes through
        // writeObjectField with the provider.
        AutoGenJsonHelper.writeField(generator, "end_cursor", value.endCursor);
        AutoGenJsonHelper.writeObjectField(generator, provider, "has_next_page", value.hasNextPage);
        generator.writeEndObject();
    }
}
