// Stand-in for Firebase's direct executor (obfuscated r8.j_2).
package r8;

public enum j_2 {
    INSTANCE
}
