// Stand-in for Google UMP's OnConsentFormDismissedListener (obfuscated b8.a_2): a = dismissed, with any form error.
package b8;

public interface a_2 {
    void a(f_2 error);
}
