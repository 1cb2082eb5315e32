// Stand-in for Firebase datatransport's Encoding (obfuscated s4.c_2). Type only.
package s4;

public final class c_2 {
}
