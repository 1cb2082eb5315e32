package providers;

import android.content.Context;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import com.ixnoza.megavpn.Services.Repositories.ResultForwarder;

import db.ConfigLoader;
import db.LoadCallback;

import model.ParsedConfig;

/**
 * A provider that GETs the data document from the URL its subclass resolves. The body is the
 * document in Base64, as the webservice sends it.
 */
public abstract class BaseDataProvider implements ConfigProvider, ConfigLoader {
    public final Context context;
    public final Gson mapper = new Gson();
    public final RequestQueue queue;
    /**
     * The last document this provider parsed, reused unless a load forces a refresh.
     */
    public ParsedConfig config;

    public BaseDataProvider(final Context context) {
        this.context = context;
        queue = Volley.newRequestQueue(context);
    }

    public abstract String getProviderName();

    public abstract String resolveUrl(Context context);

    @Override
    public void load(final LoadCallback callback) {
        // The fresh-data setting decides whether a cached document is reused.
        load(new ResultForwarder(callback, 4), AppConfig.forceFreshDataProviderTasksValue);
    }

    public void load(final ConfigCallback callback, final boolean forceRefresh) {
        // A cached document is delivered at once on the calling thread, before load returns.
        if (!forceRefresh && config != null) {
            callback.deliver(config);
            return;
        }
        final String url = resolveUrl(context);
        // No URL still answers the callback, with null, so the caller is never left waiting.
        if (url == null || url.isEmpty()) {
            onError(callback, new VolleyError(getProviderName() + " has no url"));
            return;
        }
        queue.add(new StringRequest(url, response -> onSuccess(callback, (String) response), error -> onError(callback, error)));
    }

    public void onSuccess(final ConfigCallback callback, final String response) {
        try {
            // Flag 0 is Base64.DEFAULT; invalid Base64 throws IllegalArgumentException and lands
            // in the catch below.
            config = ConfigRepository.parseConfig(context, new String(Base64.decode(response, 0)));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Drops the previous document, so the next load fetches again instead of reusing it.
            config = null;
        }
        callback.deliver(config);
    }

    public void onError(final ConfigCallback callback, final VolleyError error) {
        callback.deliver(null);
    }
}
