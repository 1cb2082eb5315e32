// Stand-in for AppCompat's MenuBuilder.Callback (obfuscated m.m_2): i = item selected, m = mode change.
package m;

import android.view.MenuItem;

public interface m_2 {
    boolean i(o_2 menu, MenuItem item);

    void m(o_2 menu);
}
