// Stands in for Firebase's ComponentFactory (obfuscated q8.e_2): b creates the component from its container.
package q8;

import androidx.appcompat.widget.n4_2;

public interface e_2 {
    Object b(n4_2 container);
}
