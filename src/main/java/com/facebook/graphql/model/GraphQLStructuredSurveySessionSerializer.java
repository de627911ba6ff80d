/*
 * Writes a structured survey session to JSON. The static block registers an instance with the
 * shared serializer registry, and serialize passes each value through writeSession. writeSession
 * writes JSON null for a null session and otherwise an object holding the session's fields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveySessionSerializer extends JsonSerializer<GraphQLStructuredSurveySession> {
  static {
    FbSerializerProvider.registerSerializer(GraphQLStructuredSurveySession.class, new GraphQLStructuredSurveySessionSerializer());
  }

  public final void serialize(GraphQLStructuredSurveySession value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    writeSession(value, jgen, provider);
  }

  private static void writeSession(GraphQLStructuredSurveySession value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    writeSessionFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void writeSessionFields(GraphQLStructuredSurveySession value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // The two strings use the plain field writer, while the survey goes through the object writer
    // with the provider; keys appear in this call order.
    AutoGenJsonHelper.writeField(jgen, "intro_text", value.getIntroText());
    AutoGenJsonHelper.writeField(jgen, "session_blob", value.getSessionBlob());
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "survey", value.getSurvey());
  }
}
