/*
 * Writes the admin info model as a JSON object holding its two nested post-count models. The
 * serializer is registered with FbSerializerProvider for that model class on class load. A null
 * model is written as JSON null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModelSerializer extends JsonSerializer<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel.class, new FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModelSerializer());
    }

    @Override
    public final void serialize(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null check.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value produces null and no object.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Both nested models go to writeObjectField with the provider, using the keys the matching
        // deserializer maps.
        AutoGenJsonHelper.writeObjectField(generator, provider, "all_draft_posts", value.allDraftPosts);
        AutoGenJsonHelper.writeObjectField(generator, provider, "all_scheduled_posts", value.allScheduledPosts);
        generator.writeEndObject();
    }
}
