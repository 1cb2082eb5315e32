// Stands in for AndroidX LinearLayoutManager: RecyclerView lays its items out in one vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
