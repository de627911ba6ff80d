/*
 * Tells the shared reflective deserializer which PageTopic field each JSON key fills. Several keys
 * differ from the field names: name feeds displayName, pic_square feeds pic and count feeds
 * pageCount. Loading the class registers an instance and builds the read-only table. A field name
 * that doesn't exist throws while the class loads.
 */
package com.facebook.ipc.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class PageTopicDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.registerDeserializer(PageTopic.class, new PageTopicDeserializer());
    Map<String, FbJsonField> jsonFields = Maps.newHashMap();
    try {
      jsonFields.put("id", FbJsonField.jsonField(PageTopic.class.getDeclaredField("id")));
      jsonFields.put("name", FbJsonField.jsonField(PageTopic.class.getDeclaredField("displayName")));
      jsonFields.put("pic_square", FbJsonField.jsonField(PageTopic.class.getDeclaredField("pic")));
      // Long.class names the element type of parentIds for the base deserializer.
      jsonFields.put("parent_ids", FbJsonField.jsonField(PageTopic.class.getDeclaredField("parentIds"), Long.class));
      jsonFields.put("count", FbJsonField.jsonField(PageTopic.class.getDeclaredField("pageCount")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFields);
  }

  @Override
  public final FbJsonField getJsonField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    // Keys absent from the table fall back to the base class lookup.
    return jsonField == null ? super.getJsonField(fieldName) : jsonField;
  }

  public PageTopicDeserializer() {
    init(PageTopic.class);
  }
}
