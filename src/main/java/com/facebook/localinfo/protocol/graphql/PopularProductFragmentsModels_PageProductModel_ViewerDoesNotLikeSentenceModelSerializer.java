/*
 * Serializes ViewerDoesNotLikeSentenceModel as an object with a single text key, matching the key
 * its deserializer reads. The class registers itself with FbSerializerProvider on load.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PopularProductFragmentsModels_PageProductModel_ViewerDoesNotLikeSentenceModelSerializer extends JsonSerializer<PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel> {
    static {
        FbSerializerProvider.registerSerializer(PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel.class, new PopularProductFragmentsModels_PageProductModel_ViewerDoesNotLikeSentenceModelSerializer());
    }

    @Override
    public final void serialize(PopularProductFragmentsModels$PageProductModel$ViewerDoesNotLikeSentenceModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // Null input writes JSON null and returns, so writeStartObject and writeEndObject are only
        // ever emitted as a pair.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The text goes through writeField without the provider, as a plain value.
        AutoGenJsonHelper.writeField(generator, "text", value.text);
        generator.writeEndObject();
    }
}
