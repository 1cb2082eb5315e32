package app.json;

import com.google.gson.JsonParseException;

/**
 * Gson's JsonSyntaxException under the copy's name (Gson's own is final, so this extends its base).
 */
public final class JsonFailure extends JsonParseException {
    public JsonFailure(final String message) {
        super(message);
    }

    public JsonFailure(final Exception e) {
        super(e);
    }

    public JsonFailure(final String message, final Throwable baseThrowable) {
        super(message, baseThrowable);
    }
}
