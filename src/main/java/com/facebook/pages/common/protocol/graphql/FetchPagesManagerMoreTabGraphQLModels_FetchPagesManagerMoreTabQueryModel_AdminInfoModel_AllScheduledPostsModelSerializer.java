/*
 * Writes an AllScheduledPostsModel as a JSON object with the single key "count", which its
 * deserializer reads back into the model's count field. The static block passes a new instance to
 * FbSerializerProvider under the model class when this class is first initialized.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllScheduledPostsModelSerializer extends JsonSerializer<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel.class, new FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllScheduledPostsModelSerializer());
    }

    @Override
    public final void serialize(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllScheduledPostsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Prepared before the null check, so the provider setup happens even when the value is
        // null.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model produces a JSON null, not an object, keeping a missing model distinct from
        // one with default values.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        AutoGenJsonHelper.writeObjectField(generator, provider, "count", value.count);
        generator.writeEndObject();
    }
}
