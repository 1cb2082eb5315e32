// Stand-in for Google Play services' ObjectWrapper (obfuscated j6.b_2): wraps an object passed to the ads SDK.
package j6;

public class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
