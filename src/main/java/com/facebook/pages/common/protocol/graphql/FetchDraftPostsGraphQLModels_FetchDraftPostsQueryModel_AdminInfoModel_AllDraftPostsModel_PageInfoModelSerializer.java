/*
 * Writes the page info model as a JSON object keyed end_cursor and has_next_page, the keys its
 * deserializer maps back. The static block registers an instance with FbSerializerProvider at
 * class load.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModel_PageInfoModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModel_PageInfoModelSerializer());
    }

    @Override
    public final void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$PageInfoModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The cursor string goes through writeField, which takes no provider, unlike the other
        // fields.
        AutoGenJsonHelper.writeField(generator, "end_cursor", value.endCursor);
        // The boolean is boxed here; the output reads, e.g., {"end_cursor": "abc",
        // "has_next_page": true}.
        AutoGenJsonHelper.writeObjectField(generator, provider, "has_next_page", value.hasNextPage);
        generator.writeEndObject();
    }
}
