package app.json;

import java.io.IOException;
import java.io.StringWriter;

import com.google.gson.stream.JsonWriter;

import serialization.JsonIo;

/**
 * A class representing an element of Json. It could either be a {@link JsonObject}, a {@link JsonArray}, a {@link
 * JsonPrimitive} or a {@link JsonNull}.
 */
public abstract class JsonElement {

    /**
     * Returns a String representation for this element.
     *
     * @return a String representation for this element.
     */
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setLenient(true);
            JsonIo.write(this, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter itself never throws IOException, so one caught here is treated as an
            // internal error rather than passed to the caller.
            throw new AssertionError(e);
        }
    }
}
