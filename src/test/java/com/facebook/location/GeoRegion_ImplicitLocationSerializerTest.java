/*
 * Checks that GeoRegion_ImplicitLocationSerializer writes an implicit location as a JSON object
 * with label and page_id, and that serializing null directly writes the JSON literal null.
 */
package com.facebook.location;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

import java.io.StringWriter;

public class GeoRegion_ImplicitLocationSerializerTest {
  @Test
  public void writesAnImplicitLocationAndNullAsNull() throws Exception {
    ObjectMapper mapper = new ObjectMapper();
    assertEquals("{\"label\":\"Home\",\"page_id\":\"42\"}",
        mapper.writeValueAsString(new GeoRegion$ImplicitLocation("Home", "42")));

    StringWriter out = new StringWriter();
    JsonGenerator generator = mapper.getFactory().createGenerator(out);
    new GeoRegion_ImplicitLocationSerializer()
        .serialize(null, generator, mapper.getSerializerProviderInstance());
    // The generator buffers its output, so it must be flushed before the writer holds any text.
    generator.flush();
    assertEquals("null", out.toString());
  }
}
