// Stand-in for Glide's bitmap-pool KeyPool. Compile-only.
package keys;

import keypools.BaseKeyPool;

public final class KeyPool extends BaseKeyPool {
    public final int kind;

    public KeyPool(int kind) {
        this.kind = kind;
    }
}
