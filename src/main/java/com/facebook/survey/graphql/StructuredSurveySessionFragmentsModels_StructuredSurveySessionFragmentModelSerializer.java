/*
 * Writes a StructuredSurveySessionFragmentModel as a JSON object with intro_text, session_blob and
 * survey, the same keys its deserializer maps. The static block registers an instance with
 * FbSerializerProvider.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Runs first on every call, whether the value is null or not.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value yields a JSON null and skips the object entirely.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // intro_text and session_blob are written directly; survey, the last key, goes through
        // writeObjectField with the provider.
        AutoGenJsonHelper.writeField(generator, "intro_text", value.introText);
        AutoGenJsonHelper.writeField(generator, "session_blob", value.sessionBlob);
        AutoGenJsonHelper.writeObjectField(generator, provider, "survey", value.survey);
        generator.writeEndObject();
    }
}
