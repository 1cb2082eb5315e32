// Stands in for AndroidX FragmentTransaction: the adds it collects run when it is committed.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Object[]> adds = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        adds.add(new Object[]{fragment, containerViewId});
        return this;
    }

    public int commit() {
        for (Object[] add : adds) {
            manager.add((Fragment) add[0], (Integer) add[1], null);
        }
        adds.clear();
        // AndroidX returns -1 here without addToBackStack.
        return 0;
    }
}
