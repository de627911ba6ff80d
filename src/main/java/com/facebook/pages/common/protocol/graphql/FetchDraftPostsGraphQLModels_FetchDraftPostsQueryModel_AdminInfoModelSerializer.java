/*
 * Writes the admin info model as a JSON object with the single key all_draft_posts, matching its
 * deserializer. The static block registers an instance with FbSerializerProvider at class load.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer());
    }

    @Override
    public final void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when a null model becomes a
        // JSON null.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Gives {"all_draft_posts": {...}}, or a null value there when the model holds no
        // connection.
        AutoGenJsonHelper.writeObjectField(generator, provider, "all_draft_posts", value.allDraftPosts);
        generator.writeEndObject();
    }
}
