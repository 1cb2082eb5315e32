// Stand-in for the measurement SDK's script scope: variables of one block, with its parent.
// Evaluation itself is not rebuilt (compile-only).
package script;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

public class Scope {
    public final Scope parent;
    public final Map values = new HashMap();
    public final Map constants = new HashMap();

    public Scope(Scope parent) {
        this.parent = parent;
    }

    public Scope createChild() {
        return new Scope(this);
    }

    public void declare(String name, n_2 value) {
        values.put(name, value);
    }

    public boolean has(String name) {
        return values.containsKey(name) || (parent != null && parent.has(name));
    }

    public n_2 get(String name) {
        if (values.containsKey(name)) {
            return (n_2) values.get(name);
        }
        if (parent != null && parent.has(name)) {
            return parent.get(name);
        }
        throw new IllegalArgumentException("no value named " + name);
    }

    public void assign(String name, n_2 value) {
        if (!values.containsKey(name) && parent != null && parent.has(name)) {
            parent.assign(name, value);
        } else {
            values.put(name, value);
        }
    }

    public n_2 evaluate(n_2 node) {
        throw new UnsupportedOperationException();
    }

    public n_2 evaluateBlock(e_2 block) {
        throw new UnsupportedOperationException();
    }
}
