/*
 * Writes a FetchDraftPostsQueryModel as a JSON object keyed admin_info and __type__, the keys its
 * deserializer maps back. The static block registers an instance with FbSerializerProvider when
 * the class is loaded.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer extends JsonSerializer<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer());
    }

    @Override
    public final void serialize(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        // Keys come out in call order, e.g. {"admin_info": {...}, "__type__": ...}.
        generator.writeStartObject();
        AutoGenJsonHelper.writeObjectField(generator, provider, "admin_info", value.adminInfo);
        AutoGenJsonHelper.writeObjectField(generator, provider, "__type__", value.graphqlObjectType);
        generator.writeEndObject();
    }
}
