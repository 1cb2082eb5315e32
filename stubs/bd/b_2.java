// Stand-in for RxJava's Consumer (obfuscated bd.b_2), as Firebase In-App Messaging uses it: d = accept.
package bd;

public interface b_2 {
    void d(Object value);
}
