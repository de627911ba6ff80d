/*
 * Writes a StructuredSurveyQuestionFragmentModel as a JSON object with the seven keys its
 * deserializer maps, in the same order that table was filled. Only id goes through writeField; the
 * other six take the provider. It is registered once with FbSerializerProvider in the static
 * block.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null check, so even a null question passes through
        // prepareProvider.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // allow_write_in_response, body, message and question_class use writeObjectField even
        // though their deserializer entries carry no extra class. Only response_options and
        // subquestion_labels pair with a model class on the read side.
        AutoGenJsonHelper.writeObjectField(generator, provider, "allow_write_in_response", value.allowWriteInResponse);
        AutoGenJsonHelper.writeObjectField(generator, provider, "body", value.body);
        AutoGenJsonHelper.writeField(generator, "id", value.id);
        AutoGenJsonHelper.writeObjectField(generator, provider, "message", value.message);
        AutoGenJsonHelper.writeObjectField(generator, provider, "question_class", value.questionClass);
        AutoGenJsonHelper.writeObjectField(generator, provider, "response_options", value.responseOptions);
        AutoGenJsonHelper.writeObjectField(generator, provider, "subquestion_labels", value.subquestionLabels);
        generator.writeEndObject();
    }
}
