/*
 * Writes one draft-posts edge model as a JSON object with the single key node, matching its
 * deserializer. The static block registers an instance with FbSerializerProvider at class load.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModel_EdgesModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModel_EdgesModelSerializer());
    }

    @Override
    public final void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when a null edge becomes a
        // JSON null.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Gives {"node": {...}}, with the story written through the provider.
        AutoGenJsonHelper.writeObjectField(generator, provider, "node", value.node);
        generator.writeEndObject();
    }
}
