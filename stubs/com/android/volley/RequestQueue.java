// Stand-in for Volley's RequestQueue: add runs the request's GET with HttpURLConnection off the main
// thread, retrying as its retry policy allows, and delivers the body or the error on the main looper
// unless the request was cancelled; currentRequests holds the requests not yet finished.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private static final int DEFAULT_TIMEOUT_MS = 10000;
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "volley-network");
        thread.setDaemon(true);
        return thread;
    });

    public final DiskBasedCache cache;
    /** The requests added and not yet finished. */
    public final Set<StringRequest> currentRequests = new HashSet<>();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public RequestQueue(DiskBasedCache cache) {
        this.cache = cache;
    }

    public StringRequest add(StringRequest request) {
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        // Runs at once; Volley dispatches only after start() and answers cacheable requests from
        // its cache first.
        NETWORK.execute(() -> perform(request));
        return request;
    }

    private void perform(StringRequest request) {
        while (true) {
            // Volley's default policy gives 2500 ms and one retry; here no policy means 10 s, no
            // retry.
            int timeout = request.retryPolicy != null ? request.retryPolicy.getTimeoutMs() : DEFAULT_TIMEOUT_MS;
            try {
                String body = get(request.url, timeout);
                deliver(request, () -> request.listener.onResponse(body));
                return;
            } catch (VolleyError error) {
                try {
                    if (request.retryPolicy == null) {
                        throw error;
                    }
                    request.retryPolicy.retry(error);
                } catch (VolleyError last) {
                    deliver(request, () -> request.errorListener.onErrorResponse(last));
                    return;
                }
            }
        }
    }

    /** A cancelled request gets no answer. */
    private void deliver(StringRequest request, Runnable answer) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        delivery.post(() -> {
            if (!request.canceled) {
                answer.run();
            }
        });
    }

    private static String get(String url, int timeoutMs) throws VolleyError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            try {
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    throw new VolleyError("HTTP " + status + " from " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    return out.toString(StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            VolleyError error = new VolleyError(e.toString());
            error.initCause(e);
            throw error;
        }
    }
}
