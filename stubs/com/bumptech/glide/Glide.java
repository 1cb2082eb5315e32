// Stand-in for Glide's entry point: with(Application) gives a RequestManager. Compile-only.
package com.bumptech.glide;

import android.app.Application;

public final class Glide {
    /**
     * Each call gives a new manager, while Glide returns one shared manager per application.
     */
    public static RequestManager with(Application application) {
        return new RequestManager();
    }
}
