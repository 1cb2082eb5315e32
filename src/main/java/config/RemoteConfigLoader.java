package config;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.di.SingletonComponentImpl;
import db.ConfigLoader;
import db.LoadCallback;
import entrypoint.ApplicationEntryPoint;
import lookup.EntryPoints;
import model.GeoData;

/**
 * The splash IP task: asks the IP-detail endpoints (AppConfig.ipDetailEndpointsValue) in order
 * where the user connects from, and puts the first answer into ServiceSettings.geoData for the
 * server rules. An answer is a JSON object with "ip", "countryCode" and "isp". When every
 * endpoint fails, the list is tried again, up to AppConfig.ipFetchRetriesValue more times; no
 * endpoint at all is a failure.
 */
public final class RemoteConfigLoader implements ConfigLoader {
    public final Context context;
    public final Gson mapper = new Gson();
    public final RequestQueue queue;

    public RemoteConfigLoader(Context context) {
        this.context = context;
        queue = Volley.newRequestQueue(context);
    }

    @Override
    public void load(LoadCallback callback) {
        // A copy, so a change to AppConfig's list mid-request cannot shift the indexes.
        List<String> endpoints = new ArrayList<>(AppConfig.ipDetailEndpointsValue);
        request(endpoints, 0, AppConfig.ipFetchRetriesValue, callback);
    }

    private void request(List<String> endpoints, int index, int retriesLeft, LoadCallback callback) {
        // Past the last endpoint: start a new pass while retries remain. With 2 endpoints and 1
        // retry, at most 4 requests go out. An empty list fails at once.
        if (index >= endpoints.size()) {
            if (retriesLeft > 0 && !endpoints.isEmpty()) {
                request(endpoints, 0, retriesLeft - 1, callback);
            } else {
                callback.onFailed();
            }
            return;
        }
        queue.add(new StringRequest(endpoints.get(index), response -> {
            GeoData geoData;
            try {
                // Gson gives null for an empty body, so an empty answer counts as a failure too.
                geoData = mapper.fromJson((String) response, GeoData.class);
            } catch (JsonParseException e) {
                geoData = null;
            }
            if (geoData == null) {
                // Unusable answer: move on to the next endpoint in this pass.
                request(endpoints, index + 1, retriesLeft, callback);
                return;
            }
            ((SingletonComponentImpl) EntryPoints.get(context, ApplicationEntryPoint.class))
                    .serviceSettingsProvider.get().geoData = geoData;
            // The result travels in ServiceSettings.geoData, so the callback gets null.
            callback.onLoaded(null);
        }, error -> request(endpoints, index + 1, retriesLeft, callback)));
    }
}
