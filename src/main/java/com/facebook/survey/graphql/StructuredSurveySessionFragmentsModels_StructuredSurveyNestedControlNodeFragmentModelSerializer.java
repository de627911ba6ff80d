/*
 * Writes a StructuredSurveyNestedControlNodeFragmentModel as a JSON object with the same eight
 * keys its deserializer maps, in a fixed order starting with branch_default_page_index.
 * Registration with FbSerializerProvider happens once, in the static block.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null node yields JSON null and writes none of the eight keys.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // branch_default_page_index, branch_response_map, qe_next_page_index and
        // random_next_page_indices are written with writeObjectField and the provider, while the
        // other four use writeField. Moving a key between the two calls changes whether the
        // provider takes part in writing it.
        AutoGenJsonHelper.writeObjectField(generator, provider, "branch_default_page_index", value.branchDefaultPageIndex);
        AutoGenJsonHelper.writeField(generator, "branch_question_id", value.branchQuestionId);
        AutoGenJsonHelper.writeField(generator, "branch_subquestion_index", value.branchSubquestionIndex);
        AutoGenJsonHelper.writeObjectField(generator, provider, "branch_response_map", value.branchResponseMap);
        AutoGenJsonHelper.writeField(generator, "direct_next_page_index", value.directNextPageIndex);
        AutoGenJsonHelper.writeField(generator, "node_type", value.nodeType);
        AutoGenJsonHelper.writeObjectField(generator, provider, "qe_next_page_index", value.qeNextPageIndex);
        // random_next_page_indices, whose read side is paired with Integer.class, is written here
        // as a whole through the provider.
        AutoGenJsonHelper.writeObjectField(generator, provider, "random_next_page_indices", value.randomNextPageIndices);
        generator.writeEndObject();
    }
}
