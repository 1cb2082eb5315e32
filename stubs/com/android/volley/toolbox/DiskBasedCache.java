// Stand-in for Volley's DiskBasedCache: initialize creates its folder; responses are not cached.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package com.android.volley.toolbox;

import java.io.File;

public class DiskBasedCache {
    private final File root;

    public DiskBasedCache(File root) {
        this.root = root;
    }

    /**
     * Volley's initialize also reads the entries already on disk; this one only makes the folder.
     */
    public void initialize() {
        root.mkdirs();
    }
}
