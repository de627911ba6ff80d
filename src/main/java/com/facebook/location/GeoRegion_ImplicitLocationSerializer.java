/*
 * Writes an implicit location as a JSON object with label and page_id keys. Initializing the class
 * registers an instance with FbSerializerProvider. serialize forwards to a static path that
 * prepares the provider, then writes either a JSON null or the object.
 */
package com.facebook.location;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GeoRegion_ImplicitLocationSerializer extends JsonSerializer<GeoRegion$ImplicitLocation> {
  static {
    FbSerializerProvider.registerSerializer(GeoRegion$ImplicitLocation.class, new GeoRegion_ImplicitLocationSerializer());
  }

  @Override
  public final void serialize(
      GeoRegion$ImplicitLocation value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    serializeWithProvider(value, jsonGenerator, serializerProvider);
  }

  private static void serializeWithProvider(GeoRegion$ImplicitLocation value, JsonGenerator json, SerializerProvider serializerProvider)
      throws IOException {
    // Runs before the null check, so the provider is prepared even when only null gets written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (value == null) {
      json.writeNull();
      return;
    }
    json.writeStartObject();

    serializeFields(value, json);

    json.writeEndObject();
  }

  private static void serializeFields(GeoRegion$ImplicitLocation value, JsonGenerator json) throws IOException {
    // Keys come out in this order, label first, then page_id.
    AutoGenJsonHelper.writeField(json, "label", value.label);
    AutoGenJsonHelper.writeField(json, "page_id", value.pageId);
  }
}
