/*
 * Serializes the draft-post model as an object with one key, count. A static block registers the
 * serializer with FbSerializerProvider under the model class. A null value becomes JSON null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllDraftPostsModelSerializer extends JsonSerializer<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllDraftPostsModelSerializer());
    }

    @Override
    public final void serialize(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // This is called even when the value turns out to be null.
        AutoGenJsonHelper.prepareProvider(provider);
        // Null input writes null and returns before any object is opened.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The count is written with writeObjectField and the provider, as the other non-String
        // fields are.
        AutoGenJsonHelper.writeObjectField(generator, provider, "count", value.count);
        generator.writeEndObject();
    }
}
