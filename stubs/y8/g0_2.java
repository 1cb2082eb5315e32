// Stand-in for a Crashlytics report file (obfuscated y8.g0_2): a name with its contents.
package y8;

public final class g0_2 {
    public final String filename;
    public final byte[] contents;

    public g0_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
