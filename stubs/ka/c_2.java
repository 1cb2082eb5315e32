// Stand-in for Firebase platform-info's GlobalLibraryVersionRegistrar (obfuscated ka.c_2): v is the
// shared instance.
package ka;

public final class c_2 {
    public static volatile c_2 v;
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
