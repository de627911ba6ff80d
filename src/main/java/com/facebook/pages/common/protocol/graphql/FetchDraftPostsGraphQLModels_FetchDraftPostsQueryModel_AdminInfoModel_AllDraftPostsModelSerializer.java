/*
 * Writes the draft-posts connection model as a JSON object keyed count, edges and page_info, the
 * keys its deserializer maps back. The static block registers an instance with
 * FbSerializerProvider at class load.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelSerializer());
    }

    @Override
    public final void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The int count is boxed and written as a number.
        AutoGenJsonHelper.writeObjectField(generator, provider, "count", value.count);
        AutoGenJsonHelper.writeObjectField(generator, provider, "edges", value.edges);
        // Keys come out in call order, e.g. {"count": 2, "edges": [...], "page_info": {...}}.
        AutoGenJsonHelper.writeObjectField(generator, provider, "page_info", value.pageInfo);
        generator.writeEndObject();
    }
}
