/*
 * Writes the query result model as a JSON object with admin_info, __type__ and
 * should_show_reviews_on_profile, in that order. A static block registers the serializer with
 * FbSerializerProvider for the model class. A null model becomes JSON null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelSerializer extends JsonSerializer<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel.class, new FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelSerializer());
    }

    @Override
    public final void serialize(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Preparation happens before the null check.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value writes null without opening an object.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        AutoGenJsonHelper.writeObjectField(generator, provider, "admin_info", value.adminInfo);
        // The object type is written under __type__, the same key the deserializer maps back to
        // graphqlObjectType.
        AutoGenJsonHelper.writeObjectField(generator, provider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeObjectField(generator, provider, "should_show_reviews_on_profile", value.shouldShowReviewsOnProfile);
        generator.writeEndObject();
    }
}
