package adapters;

import android.util.Base64;

import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import com.ixnoza.megavpn.Services.Repositories.WebDataProvider;

import com.android.volley.Response;

import providers.ConfigCallback;

/**
 * Kind 23: parses the Base64 body of the provider's request and delivers the document, or null
 * when it does not decode or parse.
 */
public final class ResponseAdapter implements Response.Listener {
    public final WebDataProvider provider;
    public final int kind;
    public final ConfigCallback callback;

    public ResponseAdapter(final WebDataProvider provider, final int kind, final ConfigCallback callback) {
        this.provider = provider;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Object response) {
        try {
            // A non-String response, bad Base64 or a parse error all end in deliver(null). Flag 0
            // is Base64.DEFAULT; the bytes are read in the platform's default charset.
            callback.deliver(ConfigRepository.parseConfig(provider.context, new String(Base64.decode((String) response, 0))));
        } catch (Exception e) {
            callback.deliver(null);
        }
    }
}
