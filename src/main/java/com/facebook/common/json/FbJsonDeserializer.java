/*
 * Generic engine for the generated deserializers. A subclass gives the model class through init
 * and maps JSON names to FbJsonField targets; deserialize makes the model and reads one JSON
 * object's fields into it. Nested models come back through GlobalAutoGenDeserializerCache, which
 * FbJsonField consults.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Base of the generated model deserializers: makes the model with its no-argument constructor
 * (private ones too), then sets each JSON name's field as getJsonField gives it. Unknown names are
 * skipped.
 */
public class FbJsonDeserializer extends JsonDeserializer<Object> {
  /**
   * Must be set through init before deserialize runs, since deserialize uses it to find the
   * constructor.
   */
  private Class<?> modelClass;

  /** Called from the subclass constructor, before the subclass's field map may exist. */
  protected void init(Class<?> modelClass) {
    this.modelClass = modelClass;
  }

  /** The field for a JSON name, or null for a name the model does not hold. */
  @Nullable
  public FbJsonField getJsonField(String jsonName) {
    return null;
  }

  /** The base holds no names of its own. */
  @Nullable
  public static Set<String> getJsonFields() {
    return null;
  }

  @Override
  public Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
    // Any token other than the start of an object goes to Jackson's unexpected-token handling, and
    // whatever that returns is the result.
    if (parser.currentToken() != JsonToken.START_OBJECT) {
      return context.handleUnexpectedToken(modelClass, parser);
    }
    Object model;
    try {
      // Needs a no-argument constructor, and setAccessible lets private ones work; any reflection
      // failure becomes IllegalStateException.
      Constructor<?> constructor = modelClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      model = constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot make " + modelClass.getName(), e);
    }
    // The loop ends at END_OBJECT. Example: for {"a":1,"x":{"y":2}} with only "a" known, field a
    // is set and skipChildren passes over the whole x object.
    while (parser.nextToken() == JsonToken.FIELD_NAME) {
      String jsonName = parser.currentName();
      // Moves onto the value so that the field reader or skipChildren starts there.
      parser.nextToken();
      FbJsonField field = getJsonField(jsonName);
      if (field == null) {
        // skipChildren does nothing on a scalar; on an object or array it moves to the matching
        // end.
        parser.skipChildren();
      } else {
        field.deserialize(model, parser, context);
      }
    }
    return model;
  }
}
