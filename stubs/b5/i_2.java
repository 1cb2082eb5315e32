// Stand-in for Firebase datatransport's event-store function (obfuscated b5.i_2).
package b5;

public interface i_2 {
    Object apply(Object value);
}
