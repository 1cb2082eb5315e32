// Stand-in for Firebase datatransport's SynchronizationException (obfuscated c5.a_2).
package c5;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
