// Stand-in for AndroidX MenuHostHelper: its menu providers (v).
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList v = new CopyOnWriteArrayList();
}
