// Stand-in for Crashlytics' report serializer holder (obfuscated b9.a_2): b is its instance.
package b9;

public final class a_2 {
    public static Object b;
}
