// Stand-in for a Crashlytics report file (obfuscated y8.g0_2): a name with its contents.
package y8;

public final class g0_2 {
    /**
     * Name and contents are dropped here, unlike the real report file.
     */
    public g0_2(String filename, byte[] contents) {
    }
}
