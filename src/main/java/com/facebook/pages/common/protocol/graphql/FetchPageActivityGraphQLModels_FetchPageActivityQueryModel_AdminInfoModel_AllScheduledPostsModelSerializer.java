/*
 * Writes the scheduled-post model as a JSON object holding only count. The serializer is
 * registered with FbSerializerProvider for that model class in a static block. A null model writes
 * JSON null instead of an object.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelSerializer extends JsonSerializer<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelSerializer());
    }

    @Override
    public final void serialize(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null check.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value produces null and no object braces.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The key matches the one the scheduled-post deserializer maps.
        AutoGenJsonHelper.writeObjectField(generator, provider, "count", value.count);
        generator.writeEndObject();
    }
}
