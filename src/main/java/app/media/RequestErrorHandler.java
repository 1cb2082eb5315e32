package app.media;

import network.RequestError;
import network.RequestRetry;

public final class RequestErrorHandler extends RequestRetry {
    @Override
    public final void retry(RequestError error) throws RequestError {
        error.toString();
        super.retry(error);
    }

    protected RequestErrorHandler(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries);
    }
}
