// Stand-in for Google UMP's consent-information internals (obfuscated q6.u0_2), read from the consent
// stand-in's store: a() the privacy-options requirement; c.c holds a response once the store is
// loaded; d the lock; f and c() whether an update was requested; b the request loader and h its
// parameters; b(boolean) and d() whether a retried request runs.
package q6;

import com.google.android.ump.ConsentStore;

import java.util.concurrent.atomic.AtomicReference;

public final class u0_2 {
    private static volatile boolean retrying;

    public final ConsentStore store;
    public final Object d;
    public final boolean f;
    public final Responses c;
    public final b8.e_2 h = new b8.e_2();
    public final l2.l_2 b = new l2.l_2();

    public u0_2(ConsentStore store) {
        this.store = store;
        d = store.lock;
        synchronized (store.lock) {
            f = store.loaded;
        }
        c = new Responses(f ? store : null);
    }

    public b8.d_2 a() {
        return store.getPrivacyOptionsRequirementStatus();
    }

    public boolean c() {
        return f;
    }

    public boolean d() {
        return retrying;
    }

    public void b(boolean running) {
        retrying = running;
    }

    public static final class Responses {
        public final AtomicReference<Object> c;

        Responses(Object response) {
            c = new AtomicReference<>(response);
        }
    }
}
