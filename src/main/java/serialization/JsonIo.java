package serialization;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import app.json.JsonArray;
import app.json.JsonElement;
import app.json.JsonObject;
import app.json.JsonPrimitive;

/**
 * Writes an app.json element tree to Gson's JsonWriter; Gson's own Streams.write takes only Gson's
 * element types.
 */
public final class JsonIo {

    public static void write(JsonElement element, JsonWriter writer) throws IOException {
        if (element instanceof JsonPrimitive) {
            // value must be a Number, Boolean or String; any other type throws ClassCastException.
            Object value = ((JsonPrimitive) element).value;
            if (value instanceof Number) {
                // Gson's writer rejects NaN and infinities unless it is lenient.
                writer.value((Number) value);
            } else if (value instanceof Boolean) {
                writer.value((Boolean) value);
            } else {
                writer.value((String) value);
            }
        } else if (element instanceof JsonArray) {
            writer.beginArray();
            for (Object item : (JsonArray) element) {
                // Each nesting level adds one recursion frame.
                write((JsonElement) item, writer);
            }
            writer.endArray();
        } else if (element instanceof JsonObject) {
            writer.beginObject();
            // Members are written in map iteration order; keys must be Strings.
            for (Object member : ((JsonObject) element).members.entrySet()) {
                writer.name((String) ((Map.Entry) member).getKey());
                write((JsonElement) ((Map.Entry) member).getValue(), writer);
            }
            writer.endObject();
        } else {
            // JsonNull, or a null left in an array or object.
            writer.nullValue();
        }
    }
}
