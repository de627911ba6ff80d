/*
 * Writes a PageProductModel as one JSON object with the same five snake_case keys the matching
 * deserializer reads, so a key renamed here must be renamed there too. Loading the class registers
 * an instance with FbSerializerProvider.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PopularProductFragmentsModels_PageProductModelSerializer extends JsonSerializer<PopularProductFragmentsModels$PageProductModel> {
    static {
        FbSerializerProvider.registerSerializer(PopularProductFragmentsModels$PageProductModel.class, new PopularProductFragmentsModels_PageProductModelSerializer());
    }

    @Override
    public final void serialize(PopularProductFragmentsModels$PageProductModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model becomes a JSON null rather than an empty object; prepareProvider has
        // already run by then.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Plain values such as id and name go through writeField. The flag and the two nested
        // sentence models go through writeObjectField with the provider.
        AutoGenJsonHelper.writeField(generator, "id", value.id);
        AutoGenJsonHelper.writeObjectField(generator, provider, "does_viewer_like", value.doesViewerLike);
        AutoGenJsonHelper.writeField(generator, "name", value.name);
        AutoGenJsonHelper.writeObjectField(generator, provider, "viewer_does_not_like_sentence", value.viewerDoesNotLikeSentence);
        AutoGenJsonHelper.writeObjectField(generator, provider, "viewer_likes_sentence", value.viewerLikesSentence);
        generator.writeEndObject();
    }
}
