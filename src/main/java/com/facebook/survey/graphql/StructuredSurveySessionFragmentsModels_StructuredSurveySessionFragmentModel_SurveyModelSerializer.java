/*
 * Writes a SurveyModel as one JSON object with the keys id, name and survey_flow, in that order,
 * or as a JSON null when the value is null. The static block registers one shared instance with
 * FbSerializerProvider when the class is initialized. That provider knows this serializer only
 * once the class has loaded.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        AutoGenJsonHelper.writeField(generator, "id", value.id);
        AutoGenJsonHelper.writeField(generator, "name", value.name);
        // survey_flow goes through writeObjectField and is handed the provider, while id and name
        // go through writeField without it.
        AutoGenJsonHelper.writeObjectField(generator, provider, "survey_flow", value.surveyFlow);
        generator.writeEndObject();
    }
}
