// Stand-in for Kotlin's StringsKt (obfuscated ve.k_2): I0 = replace every occurrence of a text.
package ve;

public class k_2 {
    public static String I0(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
