// Stand-in for Firebase's ComponentRegistrarProcessor (obfuscated q8.f_2).
package q8;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List a(ComponentRegistrar registrar);
}
