// Stand-in for a Crashlytics file-entry builder (obfuscated u6.z0_2): u = file name, v = contents.
package u6;

public final class z0_2 {
    public Object u;
    public Object v;
}
