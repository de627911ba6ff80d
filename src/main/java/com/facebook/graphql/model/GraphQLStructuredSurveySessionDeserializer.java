/*
 * Supplies the JSON field lookup for structured survey sessions. A static map ties each JSON name
 * to the matching declared field of GraphQLStructuredSurveySession. getJsonField checks that map
 * before falling back to the base class, and getJsonFields returns the union of both name sets. A
 * static block registers an instance in the shared deserializer cache when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLStructuredSurveySessionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLStructuredSurveySession.class, new GraphQLStructuredSurveySessionDeserializer());
  }

  @Override
  public final FbJsonField getJsonField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    return jsonField == null ? super.getJsonField(fieldName) : jsonField;
  }

  public static Set<String> getJsonFields() {
    Set fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    // The base set may be null; in that case only this class's three names are returned.
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map map;
    try {
      map = Maps.newHashMap();
      map.put("intro_text", FbJsonField.jsonField(GraphQLStructuredSurveySession.class.getDeclaredField("introText")));
      map.put("session_blob", FbJsonField.jsonField(GraphQLStructuredSurveySession.class.getDeclaredField("sessionBlob")));
      map.put("survey", FbJsonField.jsonField(GraphQLStructuredSurveySession.class.getDeclaredField("survey")));
    } catch (Exception e) {
      // If a field is renamed, getDeclaredField fails here, and the unchecked exception stops this
      // class from initializing.
      throw Throwables.propagate(e);
    }
    // Wrapped as unmodifiable so that code holding this public map, including through the model's
    // getGraphQLFieldNameToJsonFieldMap, cannot change it.
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  public GraphQLStructuredSurveySessionDeserializer() {
    init(GraphQLStructuredSurveySession.class);
  }
}
