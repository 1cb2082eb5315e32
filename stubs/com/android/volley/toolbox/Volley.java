// Stand-in for Volley's Volley: newRequestQueue makes a request queue with a cache in the cache folder.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;

public class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")));
    }
}
