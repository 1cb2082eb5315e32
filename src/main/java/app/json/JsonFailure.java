package app.json;

import errors.BaseException;

/**
 * Every constructor passes the same code, 12, to BaseException.
 */
public final class JsonFailure extends BaseException {
    public JsonFailure(final String message) {
        super(message, 12);
    }

    public JsonFailure(final Exception e) {
        super(12, e);
    }

    public JsonFailure(final String message, final Throwable baseThrowable) {
        super(12, message, baseThrowable);
    }
}
